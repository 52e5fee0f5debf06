package com.altezo.official.module.risk_interface

/** The risk check's state in [mode]: passed in the normal mode, not in a risk mode. */
class RiskState(val mode: String) {

    fun isPassed(): Boolean = mode == RiskManager.MODE_NORMAL

    fun isRisky(): Boolean = !isPassed()
}
