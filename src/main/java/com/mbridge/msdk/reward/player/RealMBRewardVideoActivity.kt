/*
 * Extends the Mintegral reward video activity. Back presses also reach the helper when "mintegral"
 * is a double-close source. The navigation bar is restored on create, on resume and on each focus
 * change when "mintegral" is a show-nav source.
 */
package com.mbridge.msdk.reward.player

import adconfig.AdConfig
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import helper.JsonLogger
import logging.AppLogger

class RealMBRewardVideoActivity : MBRewardVideoActivity() {
    private val doublePressCloseAdHelper: JsonLogger = JsonLogger(this)
    private val configDelegate = lazy { AdConfig() }

    override fun onBackPressed() {
        super.onBackPressed()
        if (config.doubleCloseSources().contains("mintegral")) {
            doublePressCloseAdHelper.handleBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showNavBottom()
    }

    /**
     * showNavBottom only clears flags, so repeating it on every callback leaves an already visible
     * bar unchanged.
     */
    override fun onResume() {
        super.onResume()
        showNavBottom()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        showNavBottom()
    }

    // Brings the navigation bar back while the ad is shown.
    private fun showNavBottom() {
        val hideNavIds = config.showNavSources()
        if (!hideNavIds.contains("mintegral")) return
        try {
            // Only the legacy flags are cleared here; there is no insets-controller path for API
            // 30 and above.
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            // Masks out just the hide-navigation bit; other system UI flags stay set.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.inv()
        } catch (e: Throwable) {
            AppLogger.error("showNavBottom error:$e")
        }
    }

    private val config: AdConfig
        get() = configDelegate.value
}
