package tracking

import logging.AppLogger

/** Tracks where the app was launched from: each launch is logged, the latest one kept. */
object LaunchTracker {

    /** Where the latest launch came from, null before the first. */
    @Volatile
    var lastLaunch: String? = null
        private set

    @JvmStatic
    fun track(from: String) {
        lastLaunch = from
        AppLogger.tag("LaunchTracker").log("launched from $from")
    }
}
