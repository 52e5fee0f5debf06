/*
 * Exposes the risk module's state to the user assets page as Boolean LiveData, built once per
 * instance by mapping observeRiskState() through RiskFlow.
 */
package com.altezo.official.module.user_assets_impl.page.user_assets

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.altezo.official.base_impl.PageType
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.risk_interface.RiskModule
import com.altezo.official.multipack.RiskStateSource
import kotlinx.coroutines.Dispatchers

internal class UserAssetsRiskStateSource internal constructor(): RiskStateSource {
    private val buriedPointTransmit: IBuriedPointTransmit = BuriedPointTransmitFactory.create(
        PageType.Library.pageName()
    );
    /**
     * asLiveData starts collecting on the main dispatcher once the LiveData gains an active
     * observer, and riskState returns this same instance every time, so all observers share one
     * collection.
     */
    private val riskLiveData = RiskFlow(RiskModule.observeRiskState()).asLiveData(Dispatchers.Main);

    override fun riskState(): LiveData<Boolean> {
        return riskLiveData
    }
}
