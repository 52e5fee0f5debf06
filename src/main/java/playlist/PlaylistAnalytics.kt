/*
 * Turns each action in the video page's queue panel into one log line under the "playlist_panel"
 * tag. Every public method fixes an action string and passes it, with the queue flag and the page
 * name, to the private log. The log formats them as action, list and page key=value pairs. Nothing
 * is stored, so the methods can be called in any order.
 */
package playlist

import logging.AppLogger

/** Reports what the user does in the video page's queue panel: the action, whether the queue is a list's, the page. */
object PlaylistAnalytics {
    fun logItemSelect(isQueueInPlaylist: Boolean?, pageName: String) = log("select", isQueueInPlaylist, pageName)
    fun logPlayItem(isQueueInPlaylist: Boolean?, pageName: String) = log("play_item", isQueueInPlaylist, pageName)
    fun logPlayPrevious(isQueueInPlaylist: Boolean?, pageName: String) = log("previous", isQueueInPlaylist, pageName)
    fun logPlayNext(isQueueInPlaylist: Boolean?, pageName: String) = log("next", isQueueInPlaylist, pageName)
    fun logLike(isQueueInPlaylist: Boolean?, pageName: String) = log("like", isQueueInPlaylist, pageName)
    fun logOpenInfo(isQueueInPlaylist: Boolean?, pageName: String) = log("info", isQueueInPlaylist, pageName)
    /**
     * Logged as "add_to_playlist", not "add_to_queue", so log searches must use that string.
     */
    fun logAddToQueue(isQueueInPlaylist: Boolean?, pageName: String) = log("add_to_playlist", isQueueInPlaylist, pageName)
    fun logPlayAll(isQueueInPlaylist: Boolean?, pageName: String) = log("play_all", isQueueInPlaylist, pageName)
    fun logClearQueue(isQueueInPlaylist: Boolean?, pageName: String) = log("clear_queue", isQueueInPlaylist, pageName)

    /**
     * The same tag as PlaylistTracking, but this one ends with "page=" where that one ends with
     * "from=".
     */
    private fun log(action: String, isQueueInPlaylist: Boolean?, pageName: String) =
        AppLogger.tag("playlist_panel").log("action=%s list=%s page=%s", action, isQueueInPlaylist, pageName)
}
