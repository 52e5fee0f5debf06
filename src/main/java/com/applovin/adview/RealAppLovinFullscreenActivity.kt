/*
 * Extends the AppLovin fullscreen ad activity so that back presses and navigation-bar visibility
 * follow lists read from AdConfig. After the base activity handles back, the helper's
 * handleBackPressed runs only when "max" is a double-close source and the shared switch allows it.
 * On create and on each focus change, showNavBottom runs again to undo any hiding by the base
 * activity.
 */
package com.applovin.adview

import adconfig.AdConfig
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import helper.JsonLogger
import logging.AppLogger

class RealAppLovinFullscreenActivity : AppLovinFullscreenActivity() {
    companion object {
        /**
         * Shared by every instance in the process; setting it false skips the helper even when the
         * config lists "max".
         */
        var supportDoubleClose: Boolean = true
    }

    private val doublePressCloseAdHelper: JsonLogger = JsonLogger(this)
    /**
     * Lazy, so AdConfig is built on first use of config, not at construction.
     */
    private val configDelegate = lazy { AdConfig() }

    override fun onBackPressed() {
        super.onBackPressed()
        if (config.doubleCloseSources().contains("max") && supportDoubleClose) {
            doublePressCloseAdHelper.handleBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showNavBottom()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        showNavBottom()
    }

    // Brings the navigation bar back while the ad is shown.
    private fun showNavBottom() {
        val hideNavIds = config.showNavSources()
        // Does nothing unless "max" is listed in the show-nav sources.
        if (!hideNavIds.contains("max")) return
        try {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            // On API 30 and above the insets controller shows the bar; older releases rely only on
            // the legacy flags.
            if (Build.VERSION.SDK_INT >= 30) {
                window.insetsController?.show(WindowInsets.Type.navigationBars())
            }
            // Masks out just the hide-navigation bit, so other system UI flags keep their values.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.inv()
        } catch (e: Throwable) {
            AppLogger.error("showNavBottom error:$e")
        }
    }

    private val config: AdConfig
        get() = configDelegate.value
}
