package stream

import java.io.Serializable

/** Whether a stream plays: "OK", or why not. */
class PlayabilityStatus(val status: String, val reason: String) : Serializable

/** A track of a playlist a stream is played from. */
class PlaylistTrack(val videoId: String, val title: String, val artist: String) : Serializable

/** The playlist a stream is played from: its tracks, and the stream's place among them. */
class PlaylistInfo(val id: String, val title: String, val tracks: List<PlaylistTrack>, val index: Int) : Serializable

/** A video's stream as the player reads it: what it is, whether it plays, and its playlist. */
class StreamInfo(
    val videoId: String,
    val url: String,
    val title: String,
    val artist: String,
    val thumbnail: String,
    val duration: String,
    private val playabilityStatus: PlayabilityStatus?,
    private val playlistInfo: PlaylistInfo?,
) : Serializable {

    fun playabilityStatus(): PlayabilityStatus? = playabilityStatus

    fun playlistInfo(): PlaylistInfo? = playlistInfo

    fun errorCode(): Int = if (playabilityStatus?.status == "OK") 0 else 1

    fun errorReason(): String = playabilityStatus?.status.orEmpty()

    fun errorDetail(): String = playabilityStatus?.reason.orEmpty()
}

/** Whether [info] is played from a playlist. */
fun isFromPlaylist(info: StreamInfo): Boolean = info.playlistInfo() != null
