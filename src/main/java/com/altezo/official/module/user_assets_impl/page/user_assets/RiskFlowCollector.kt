/*
 * Forwards each risk state to the downstream Boolean collector as its isRisky() result, suspending
 * until that collector has taken it.
 */
package com.altezo.official.module.user_assets_impl.page.user_assets

import com.altezo.official.module.risk_interface.RiskState
import kotlinx.coroutines.flow.FlowCollector

internal class RiskFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val riskFlow: RiskFlow
) : FlowCollector<RiskState> {
    override suspend fun emit(value: RiskState) {
        collector.emit(value.isRisky());
    }
}
