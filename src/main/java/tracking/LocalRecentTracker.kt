package tracking

import logging.AppLogger

/** Reports what the user does with the local recent list. */
object LocalRecentTracker {
    fun trackClear() = track("clear")
    fun trackStyleOn() = track("outlined_on")
    fun trackStyleOff() = track("outlined_off")

    private fun track(action: String) = AppLogger.tag("local_recent").info("action=%s", action)
}
