/*
 * Extends the InMobi ad activity so that, after the base back handling, the helper's
 * handleBackPressed also runs whenever AdConfig lists "inmobi" as a double-close source.
 */
package com.inmobi.ads.rendering

import adconfig.AdConfig
import helper.JsonLogger

class RealInMobiAdActivity : InMobiAdActivity() {
    private val doublePressCloseAdHelper: JsonLogger = JsonLogger(this)
    private val configDelegate = lazy { AdConfig() }

    override fun onBackPressed() {
        super.onBackPressed()
        if (config.doubleCloseSources().contains("inmobi")) {
            doublePressCloseAdHelper.handleBackPressed()
        }
    }

    private val config: AdConfig
        get() = configDelegate.value
}
