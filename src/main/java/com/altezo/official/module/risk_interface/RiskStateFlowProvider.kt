package com.altezo.official.module.risk_interface

import kotlinx.coroutines.flow.Flow

/** The risk check's state, under the name some pages read it by. */
typealias RiskInfo = RiskState

/** Makes the flow of the risk check's state a page follows. */
interface RiskStateFlowProvider {

    fun create(): Flow<RiskInfo>

    /** The app's risk mode: the current state first, then each change. */
    object Default : RiskStateFlowProvider {
        override fun create(): Flow<RiskInfo> = RiskStateProvider.currentStates()
    }
}
