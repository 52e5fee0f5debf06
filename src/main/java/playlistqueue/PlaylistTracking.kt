/*
 * Logs each action in a detail page's playlist panel under the same "playlist_panel" tag as
 * PlaylistAnalytics. It names the origin by the transmit's from field, written as "from=", where
 * PlaylistAnalytics writes a page name as "page=". Each public method only fixes an action string,
 * and nothing is stored.
 */
package playlistqueue

import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import logging.AppLogger

/** Reports what the user does in a detail page's playlist panel: the action, whether the queue is a list's, the page. */
object PlaylistTracking {
    fun trackItemClick(isPlaylist: Boolean?, transmit: IBuriedPointTransmit) = track("click", isPlaylist, transmit)
    fun trackPlayItem(isPlaylist: Boolean?, transmit: IBuriedPointTransmit) = track("play_item", isPlaylist, transmit)
    fun trackQueueSync(isPlaylist: Boolean?, transmit: IBuriedPointTransmit) = track("sync", isPlaylist, transmit)
    fun trackStartPlayback(isPlaylist: Boolean?, transmit: IBuriedPointTransmit) = track("play", isPlaylist, transmit)
    fun trackLikeToggle(isPlaylist: Boolean?, transmit: IBuriedPointTransmit) = track("like", isPlaylist, transmit)
    fun trackShowInfo(isPlaylist: Boolean?, transmit: IBuriedPointTransmit) = track("info", isPlaylist, transmit)
    /**
     * trackLoadVideos is logged as "save_queue".
     */
    fun trackLoadVideos(isPlaylist: Boolean?, transmit: IBuriedPointTransmit) = track("save_queue", isPlaylist, transmit)
    /**
     * The request and the clearing itself are separate events, "clear_request" and "clear".
     */
    fun trackClearQueueRequest(isPlaylist: Boolean?, transmit: IBuriedPointTransmit) = track("clear_request", isPlaylist, transmit)
    fun trackClearQueue(isPlaylist: Boolean?, transmit: IBuriedPointTransmit) = track("clear", isPlaylist, transmit)

    private fun track(action: String, isPlaylist: Boolean?, transmit: IBuriedPointTransmit) =
        AppLogger.tag("playlist_panel").log("action=%s list=%s from=%s", action, isPlaylist, transmit.from)
}
