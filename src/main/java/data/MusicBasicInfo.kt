package data

import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import stream.StreamInfo
import java.io.Serializable

/** What the music page knows of a track before its stream loads, and the playlist it plays from ("" for none). */
class MusicBasicInfo(
    val videoId: String,
    val title: String,
    val artist: String,
    val thumbnail: String,
    val playlistId: String,
    val duration: String = "",
) : Serializable {

    /** The site that serves the track. */
    fun serviceId(): Int = 0

    /** The track's watch link, naming its playlist when it plays from one. */
    fun audioUrl(): String = "https://www.altezo.invalid/watch?v=$videoId" + if (playlistId.isEmpty()) "" else "&list=$playlistId"
}

/** The music page's analytics parameters for [info]. */
fun buildTransmit(info: MusicBasicInfo?): IBuriedPointTransmit =
    BuriedPointTransmitFactory.create("music_detail", "music_detail").apply {
        info?.let {
            addParam("video_id", it.videoId)
            addParam("playlist_id", it.playlistId)
        }
    }

/** [info] completed with what its loaded [stream] tells. */
fun mergeStreamInfo(info: MusicBasicInfo?, stream: StreamInfo): MusicBasicInfo =
    MusicBasicInfo(stream.videoId, stream.title, stream.artist, stream.thumbnail, info?.playlistId.orEmpty(), stream.duration)
