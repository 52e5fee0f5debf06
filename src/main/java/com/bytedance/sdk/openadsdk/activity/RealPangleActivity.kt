/*
 * Extends the Pangle fullscreen video activity so that, after the base back handling, the helper's
 * handleBackPressed also runs whenever AdConfig lists "pangle" as a double-close source.
 */
package com.bytedance.sdk.openadsdk.activity

import adconfig.AdConfig
import helper.JsonLogger

class RealPangleActivity : TTFullScreenExpressVideoActivity() {
    private val doublePressCloseAdHelper: JsonLogger = JsonLogger(this)
    private val configDelegate = lazy { AdConfig() }

    override fun onBackPressed() {
        super.onBackPressed()
        if (config.doubleCloseSources().contains("pangle")) {
            doublePressCloseAdHelper.handleBackPressed()
        }
    }

    private val config: AdConfig
        get() = configDelegate.value
}
