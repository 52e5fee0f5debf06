package response

/** A service's answer: its code (200 when it gave [data]) and the data. */
class ApiResponse<T>(val code: Int, val data: T?)

/**
 * A music track as the music pages list it: its video, title, artist, views, thumbnail, its rank
 * in the list, and the playlist (or chart) it is played from.
 */
class ChatSegmentData(
    val videoId: String,
    val title: String,
    val artist: String,
    val subtitle: String,
    val thumbnail: String,
    val rank: Int,
    val playlistId: String,
)
