package admanager

import logging.AppLogger

/** The ad layer's log. */
object AdLogger {
    @JvmStatic
    fun log(message: String) = AppLogger.tag("ad").log(message)
}
