package feedresponse

/** A response of the app's data sources: the code (200 when it worked) and its body. */
class ApiResponse<T>(val code: Int, val data: T?) {

    /** The code; callers name it in several ways. */
    fun code(): Int = code

    fun state(): Int = code

    fun data(): T? = data

    val body: T? get() = data

    val isSuccess: Boolean get() = code == 200
}

/** A row of a feed: a video or a mix, known by its URL. */
interface FeedItem {
    val url: String
}
