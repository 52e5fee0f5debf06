/*
 * Tab view model that supplies a RiskStateHolder as its risk source. It also holds a fixed tag
 * string and a LiveData of a fragment class that starts as SettingsDebugItem.
 */
package com.altezo.official.module.subscription_impl.page

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.multipack.AssetsProvider
import com.altezo.official.multipack.RiskStateSource

internal class SubscriptionTabViewModel : PageViewModel(), AssetsProvider {
    override val stateHolder: RiskStateSource = RiskStateHolder()

    val tag: String = "MainTabFragmentRealClass|#|RealTag"

    val fragmentClass = MutableLiveData<Class<out Fragment>>(SettingsDebugItem::class.java)
}
