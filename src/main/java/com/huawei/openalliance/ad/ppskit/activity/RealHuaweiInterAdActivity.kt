/*
 * Extends the Huawei interstitial activity so that, after the base back handling, the helper's
 * handleBackPressed also runs whenever AdConfig lists "huawei" as a double-close source.
 */
package com.huawei.openalliance.ad.ppskit.activity

import adconfig.AdConfig
import helper.JsonLogger

class RealHuaweiInterAdActivity : InterstitialAdActivity() {
    private val doublePressCloseAdHelper: JsonLogger = JsonLogger(this)
    private val configDelegate = lazy { AdConfig() }

    override fun onBackPressed() {
        super.onBackPressed()
        if (config.doubleCloseSources().contains("huawei")) {
            doublePressCloseAdHelper.handleBackPressed()
        }
    }

    private val config: AdConfig
        get() = configDelegate.value
}
