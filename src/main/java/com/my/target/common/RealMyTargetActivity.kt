package com.my.target.common

import adconfig.AdTagConfig
import helper.JsonLogger

class RealMyTargetActivity : MyTargetActivity() {
    private val backHandler = JsonLogger(this)
    private val config by lazy { AdTagConfig() }

    override fun onBackPressed() {
        // The default back behaviour always runs first. The tag check only adds to it.
        super.onBackPressed()
        // Extra back handling only when the config carries the "my_target" tag
        if (config.tags.contains("my_target")) backHandler.handleBack()
    }
}
