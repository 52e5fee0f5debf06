package playlistinfo

/** A video of a playlist of the site. */
class PlaylistStreamItem(val videoId: String, val title: String)

/** The name the detail pages give a playlist's video. */
typealias PlaylistEntry = PlaylistStreamItem

/**
 * A playlist of the site as the queue panels show it: its videos, and whether the account saved
 * it. Saving and unsaving send the token that fits the current state: [likeToken] while saved,
 * [unlikeToken] while not. Pages name the fields in two ways.
 */
class PlaylistInfo(val id: String, val title: String, val entries: List<PlaylistStreamItem>, val liked: Boolean) {
    val remoteId: String get() = id
    val likeToken: String get() = "unsave/$id"
    val unlikeToken: String get() = "save/$id"

    fun items() = entries
    fun likeId() = id
    fun likedParams() = likeToken
    fun notLikedParams() = unlikeToken
}
