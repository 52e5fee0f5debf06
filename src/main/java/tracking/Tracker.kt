package tracking

import logging.AppLogger

/** Tracks what the user chose on a page. */
class Tracker {
    fun track(action: String) {
        AppLogger.tag("Tracker").log("action=%s", action)
    }
}
