package com.altezo.official.player.watch.analytics

import logging.AppLogger

/** The player's analytics events (the analytics SDK sends nothing here). */
object PlayerAnalytics {

    /** A request for a stream: its start, and how it ended. */
    object StreamRequest {

        fun start(url: String) {
            AppLogger.tag("PlayerAnalytics").log("stream request $url")
        }

        fun finish(url: String, isSuccess: Boolean, urlAccessible: Boolean, loadDuration: Long, streamUrl: String) {
            AppLogger.tag("PlayerAnalytics").log("stream request $url: success=$isSuccess playable=$urlAccessible in ${loadDuration}ms ($streamUrl)")
        }
    }
}
