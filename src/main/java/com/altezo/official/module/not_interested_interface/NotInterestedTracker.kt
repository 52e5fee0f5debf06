package com.altezo.official.module.not_interested_interface

import logging.AppLogger

/** Reports the user's "not interested" actions: "remove" and "undo". */
object NotInterestedTracker {

    @JvmStatic
    fun track(action: String) {
        AppLogger.tag("not_interested").info("action: $action")
    }
}
