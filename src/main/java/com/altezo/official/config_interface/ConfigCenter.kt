package com.altezo.official.config_interface

import logging.AppLogger

/** Where the modules report the features they used, for the remote config's targeting; it is logged on the device. */
object ConfigCenter {
    @JvmStatic
    fun notifyFeature(name: String) = AppLogger.tag("ConfigCenter").log("feature used: %s", name)
}
