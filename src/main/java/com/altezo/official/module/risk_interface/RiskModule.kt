package com.altezo.official.module.risk_interface

import kotlinx.coroutines.flow.Flow

/** The risk module as pages follow it. */
object RiskModule {

    /** The risk check's state, the current one first. */
    fun observeRiskState(): Flow<RiskState> = RiskManager.getInstance().getRiskFlow()
}
