package com.altezo.official.module.risk_interface

import kotlinx.coroutines.flow.Flow

/** The risk check's state for pages that follow it. */
object RiskStateProvider {

    /** The current state first, then each change of the risk mode. */
    @JvmStatic
    fun currentStates(): Flow<RiskState> = RiskManager.stateFlow()
}
