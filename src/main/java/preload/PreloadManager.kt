package preload

import entity.PlaylistVideoDto
import feed.FeedManager
import feedpage.ItemPage
import feedrequest.ReadRequest
import feedresponse.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.AppLogger
import java.util.concurrent.ConcurrentHashMap

/** A feed loaded ahead of its page, by its cache key. */
data class PreloadKey(val key: String)

/**
 * Loads feeds before their pages show, so a page opens with its data: the first Trending tab is
 * loaded as the Home page starts. A page takes the loaded data; the next one is loaded for it.
 */
class PreloadSource internal constructor() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val loaded = ConcurrentHashMap<String, ApiResponse<ItemPage<PlaylistVideoDto>>>()
    private val loading = ConcurrentHashMap.newKeySet<String>()

    /** Starts loading [key], unless it is loaded or loading. */
    fun preload(key: PreloadKey) {
        if (loaded.containsKey(key.key) || !loading.add(key.key)) return
        scope.launch {
            try {
                loaded[key.key] = FeedManager.feedRepository().requestFeed(ReadRequest(key.key), key.key, "")
            } finally {
                loading.remove(key.key)
            }
        }
    }

    /** Whether [key] is loaded; when it is not, its loading starts. */
    fun isReady(key: String): Boolean {
        if (loaded.containsKey(key)) return true
        preload(PreloadKey(key))
        return false
    }

    /** Takes the loaded feed of [key] for the page [from]; a later page gets a newly loaded one. */
    fun load(key: PreloadKey, from: String, refer: String): ApiResponse<ItemPage<PlaylistVideoDto>> {
        AppLogger.tag("preload").debug("load ${key.key} for $from")
        return loaded.remove(key.key) ?: ApiResponse(0, null)
    }
}

object PreloadManager {
    private val source = PreloadSource()

    @JvmStatic
    fun source() = source
}
