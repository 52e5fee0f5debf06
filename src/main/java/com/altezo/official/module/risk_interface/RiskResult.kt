package com.altezo.official.module.risk_interface

/** One reading of the risk mode: level 0 in the normal mode, 1 in a mode risk control sets. */
class RiskResult(private val mode: String) {

    fun level(): Int = if (mode == RiskManager.MODE_NORMAL) 0 else 1

    fun isHighRisk(): Boolean = level() > 0

    /** The status code, as [level]. */
    fun code(): Int = level()

    /** Whether risk control restricts what the app shows. */
    val isBlocked: Boolean get() = isHighRisk()
}
