package maxindex

import logging.AppLogger

/** The farthest row of the feed a user has opened in this process, for the analytics. */
object MaxIndexRecorder {

    @Volatile
    var maxIndex = -1
        private set

    @JvmStatic
    fun record(index: String) {
        val value = index.toIntOrNull() ?: return
        if (value > maxIndex) {
            maxIndex = value
            AppLogger.tag("featured").debug("max index: $value")
        }
    }
}
