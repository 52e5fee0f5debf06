package com.altezo.official.module.risk_interface

/** The risk check's state in [mode]: passed in the normal mode, not in a risk mode. */
class RiskState(val mode: String) {

    fun isPassed(): Boolean = mode == RiskManager.MODE_NORMAL

    fun isRisky(): Boolean = !isPassed()
    /** Whether the app's features are enabled: the check passed. Pages read it as a property or a function. */
    @get:JvmName("enabled")
    val isEnabled: Boolean get() = isPassed()

    fun isEnabled(): Boolean = isPassed()
}
