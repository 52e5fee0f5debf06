/*
 * Turns the risk manager's state stream into LiveData<Boolean> for the subscription page.
 * RiskFlowMapper wraps the source flow, and its collector passes each RiskState's isRisky() value
 * downstream. asLiveData then runs that collection on the main dispatcher.
 */
package com.altezo.official.module.subscription_impl.page

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.altezo.official.base_impl.PageType
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.risk_interface.RiskManager
import com.altezo.official.module.risk_interface.RiskState
import com.altezo.official.multipack.RiskStateSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RiskStateHolder : RiskStateSource {
    private val buriedPoint: IBuriedPointTransmit =
        BuriedPointTransmitFactory.create(PageType.Subscription.pageName())
    /**
     * Created once per holder, so every riskState call returns the same LiveData; asLiveData
     * starts collecting when that LiveData gains an active observer.
     */
    private val riskLiveData = RiskFlowMapper(RiskManager.stateFlow()).asLiveData(context = Dispatchers.Main)
    override fun riskState(): LiveData<Boolean> {
        return riskLiveData
    }

    // Maps each risk state to its boolean flag
    private class RiskFlowMapper(private val flow: Flow<RiskState>) : Flow<Boolean> {
        @InternalCoroutinesApi
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // Each collect call subscribes to the source again, wrapping the downstream collector
            // so every state is mapped as it arrives.
            flow.collect(RiskFlowCollector(collector))
        }

        private class RiskFlowCollector(private val collector: FlowCollector<Boolean>) :
            FlowCollector<RiskState> {
            @InternalCoroutinesApi
            override suspend fun emit(value: RiskState) {
                collector.emit(value.isRisky())
            }
        }
    }
}
