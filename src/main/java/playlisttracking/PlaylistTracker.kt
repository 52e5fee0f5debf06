package playlisttracking

import logging.AppLogger

/** Reports what the user does with playlists. */
object PlaylistTracker {
    fun track(action: String) = AppLogger.tag("playlist").info("action=%s", action)
    fun logAction(action: String) = track(action)
}
