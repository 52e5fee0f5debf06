/*
 * Turns a flow of risk states into a flow of Booleans; each collect wraps the downstream collector
 * in a RiskFlowCollector that emits isRisky().
 */
package com.altezo.official.module.user_assets_impl.page.user_assets

import com.altezo.official.module.risk_interface.RiskState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RiskFlow(
    private val upstream: Flow<RiskState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(RiskFlowCollector(collector, this));
    }
}
