package com.altezo.official.buried_point_interface

import logging.AppLogger

/** Reports a value of the app's state to the analytics, under its key. */
object SettingsDebugItem {

    @JvmStatic
    fun report(key: String, value: String) {
        AppLogger.tag("BuriedPoint").log("%s=%s", key, value)
    }
}
