/*
 * Extends the interstitial activity so that, after the base back handling, the helper's
 * handleBackPressed also runs whenever AdConfig lists "flat_ad" as a double-close source.
 */
package com.torrono.sdk.ui.activity

import adconfig.AdConfig
import helper.JsonLogger

class RealFlatInterstitialActivity : InterstitialAdActivity() {
    private val doublePressCloseAdHelper: JsonLogger = JsonLogger(this)
    private val configDelegate = lazy { AdConfig() }

    override fun onBackPressed() {
        super.onBackPressed()
        if (config.doubleCloseSources().contains("flat_ad")) {
            doublePressCloseAdHelper.handleBackPressed()
        }
    }

    private val config: AdConfig
        get() = configDelegate.value
}
