package com.altezo.official.ad.ad_interface

import adevent.AdEvent
import logging.AppLogger

/**
 * Tells the ad layer that the app itself sends the user out (to a page, a form or a permission
 * screen): the next return to the app is the end of that trip, and no back-to-app ad greets it.
 */
object AdEventTracker {

    @Volatile
    private var pendingJump: AdEvent? = null

    @JvmStatic
    fun track(event: AdEvent) {
        AppLogger.tag("ad").log("app event $event")
        pendingJump = event
    }

    @JvmStatic
    fun logEvent(event: AdEvent) = track(event)

    /** The jump that took the user out, taken once on their return; null when they left on their own. */
    @JvmStatic
    fun takeJump(): AdEvent? = pendingJump.also { pendingJump = null }
}
