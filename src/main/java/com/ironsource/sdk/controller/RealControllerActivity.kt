/*
 * Extends the ironSource controller activity so that, after the base back handling, the helper's
 * handleBackPressed also runs whenever AdConfig lists "ironsource" as a double-close source.
 */
package com.ironsource.sdk.controller

import adconfig.AdConfig
import helper.JsonLogger

class RealControllerActivity : ControllerActivity() {
    private val doublePressCloseAdHelper: JsonLogger = JsonLogger(this)
    private val configDelegate = lazy { AdConfig() }

    override fun onBackPressed() {
        super.onBackPressed()
        if (config.doubleCloseSources().contains("ironsource")) {
            doublePressCloseAdHelper.handleBackPressed()
        }
    }

    private val config: AdConfig
        get() = configDelegate.value
}
