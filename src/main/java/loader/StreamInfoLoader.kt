package loader

import android.net.Uri
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import host.DataHost
import logging.AppLogger
import stream.PlayabilityStatus
import stream.PlaylistInfo
import stream.PlaylistTrack
import stream.StreamInfo
import videosite.VideoSite
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/** Loads a track's stream from the video site, with the playlist its link names; loaded streams are kept. */
object StreamInfoLoader {

    private val loaded = ConcurrentHashMap<String, StreamInfo>()

    /**
     * The stream of the watch link [url] (of the site [serviceId]), loaded again when [forceLoad];
     * throws when the site has no such video. A live stream does not play as music.
     */
    @Throws(IOException::class)
    fun load(serviceId: Int, url: String, scene: String, page: String, transmit: IBuriedPointTransmit, forceLoad: Boolean): StreamInfo {
        if (!forceLoad) loaded[url]?.let { return it }
        AppLogger.tag("StreamInfoLoader").log("load $url for $page ($scene), service $serviceId")
        val uri = Uri.parse(url)
        val videoId = uri.getQueryParameter("v").orEmpty()
        val video = VideoSite.video(videoId) ?: throw IOException("No video $videoId")
        val playability = if (video.live) PlayabilityStatus("LIVE_STREAM", "A live stream plays in the video player only.")
        else PlayabilityStatus("OK", "")
        val playlist = uri.getQueryParameter("list")?.let { id ->
            DataHost.playlistService().requestPlaylist(id)?.let { list ->
                PlaylistInfo(list.id, list.title, list.items.map { PlaylistTrack(it.videoId, it.title, it.artist) },
                    list.items.indexOfFirst { it.videoId == videoId }.coerceAtLeast(0))
            }
        }
        val info = StreamInfo(
            video.id, video.url, video.title, VideoSite.channel(video.channel)?.name.orEmpty(), video.thumbnail,
            video.durationText(), playability, playlist,
        )
        loaded[url] = info
        return info
    }
}
