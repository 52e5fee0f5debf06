package com.altezo.official.module.app_interface

import android.content.res.Configuration

/**
 * App-wide settings applied to every page.
 */
object AppConstants {

    /**
     * The configuration pages are built with. The app keeps the system's settings, so the given
     * configuration is used as it is.
     */
    @JvmStatic
    fun adjustConfiguration(configuration: Configuration): Configuration = configuration
}
