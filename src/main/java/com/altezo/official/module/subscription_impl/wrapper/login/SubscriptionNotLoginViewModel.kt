/*
 * Serves the subscription page when no account is signed in. It exposes as LiveData whether the
 * current risk state is risky, starts login with this page's tracking data, and opens the personal
 * page from the avatar. Both the login click and the risk-state holder refer to the one tracking
 * instance created for the Subscription page.
 */
package com.altezo.official.module.subscription_impl.wrapper.login

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.altezo.official.base_impl.PageType
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.buried_point_interface.transmit.parse
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.me_interface.IMeComponent
import com.altezo.official.module.risk_interface.RiskStateProvider
import com.altezo.official.module.subscription_impl.SubscriptionConstants
import com.altezo.official.multipack.AssetsProvider
import com.altezo.official.multipack.RiskStateSource
import contextutil.unwrap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map

/**
 * 訂閱頁未登入状態のViewModel
 */
class SubscriptionNotLoginViewModel : PageViewModel(), AssetsProvider {

    // イベント追跡インスタンスを自分で作成
    private val buriedPoint: IBuriedPointTransmit = BuriedPointTransmitFactory.create(
        PageType.Subscription.pageName
    )

    /**
     * Read once when the ViewModel is built; it may be null.
     */
    val enabled: Boolean? = SubscriptionConstants.defaultEnabled

    /**
     * The flag comes from isRisky on each emitted risk state and is delivered on the main
     * dispatcher. asLiveData collects the flow only while the LiveData has active observers.
     */
    override val stateHolder: RiskStateSource = object : RiskStateSource {
        private val buriedPointRef = buriedPoint
        override val state: LiveData<Boolean> = RiskStateProvider.currentStates()
            .map { it.isRisky() }
            .asLiveData(Dispatchers.Main)
    }

    /**
     * Login receives the parsed result of cloneAll() on the page's tracking instance, not the
     * instance itself.
     */
    fun onLoginClick(view: View) {
        AccountHolder.login(
            view.context,
            buriedPoint.cloneAll().parse()
        )
    }

    fun onAvatarClick(view: View) {
        // Passes the view's context through unwrap before opening.
        IMeComponent.open(view.context.unwrap())
    }
}
