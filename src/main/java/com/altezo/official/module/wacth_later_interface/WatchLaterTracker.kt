package com.altezo.official.module.wacth_later_interface

import logging.AppLogger

/** Reports what the user does with the watch-later list, from [from]. */
object WatchLaterTracker {
    fun logAction(from: String, action: String) = AppLogger.tag("watch_later").info("from=%s action=%s", from, action)
}
