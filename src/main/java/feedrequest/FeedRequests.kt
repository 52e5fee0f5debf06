package feedrequest

import feedresponse.ApiResponse
import java.util.concurrent.ConcurrentHashMap

/** A request of a feed's page, by its cache key. */
sealed class FeedRequest(val key: String)

/** A first page that may come from the cache: the page the key last got, else fetched and kept. */
class ReadRequest(key: String) : FeedRequest(key)

/** A first page fetched again; it replaces the cached one. */
class WriteRequest(key: String) : FeedRequest(key)

/** A later page: always fetched, never cached. */
class MoreRequest(key: String) : FeedRequest(key)

/** The first pages the feeds got, by their keys, for the process. */
class RequestCache internal constructor() {
    private val pages = ConcurrentHashMap<String, ApiResponse<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): ApiResponse<T>? = pages[key] as ApiResponse<T>?

    fun put(key: String, response: ApiResponse<*>) {
        pages[key] = response
    }

    fun clear(key: String) {
        pages.remove(key)
    }
}

/** Runs the feeds' requests through their cache. */
class RequestManager private constructor() {

    private val cache = RequestCache()

    fun cache(): RequestCache = cache

    /** The response to [request]; [fetch] asks the source. Only successful first pages are kept. */
    suspend fun <T> execute(request: FeedRequest, fetch: suspend () -> ApiResponse<T>): ApiResponse<T> {
        if (request is ReadRequest) cache.get<T>(request.key)?.let { return it }
        val response = fetch()
        if (request !is MoreRequest && response.isSuccess) cache.put(request.key, response)
        return response
    }

    companion object {
        private val instance = RequestManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
