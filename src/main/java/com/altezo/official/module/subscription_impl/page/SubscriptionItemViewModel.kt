/*
 * Holds page state for the subscription entry, including live header data: an icon attribute, a
 * badge count of zero, a localized title and no click handler. It also holds a tag and the
 * fragment class to show.
 */
package com.altezo.official.module.subscription_impl.page

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import ani.PlaylistHeaderProvider
import ani.PlaylistHeaderUi
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.multipack.MultipackContext
import com.tornero.altezo.official.R
import resource.toResString

class SubscriptionItemViewModel : PageViewModel(), PlaylistHeaderProvider {
    /**
     * The cast runs on every read and throws ClassCastException unless headerUi is also a
     * MultipackContext.
     */
    override val multipackContext: MultipackContext
        get() = headerUi as MultipackContext
    override val headerUi: PlaylistHeaderUi = SubscriptionItemLiveState()
    class SubscriptionItemLiveState : PlaylistHeaderUi {
        override val iconRes: MutableLiveData<Int?> = MutableLiveData(R.attr.ui)
        override val badgeCount: MutableLiveData<Int?> = MutableLiveData(0)
        override val title: MutableLiveData<String?> = MutableLiveData(
            R.string.amw.toResString()
        )
        override val onClick: MutableLiveData<((View) -> Unit)?> = MutableLiveData(null)
    }
    val tag = "MainTabFragmentRealClass|#|RealTag"
    /**
     * Observers get SettingsDebugItem until another class is set.
     */
    val fragmentClass = MutableLiveData<Class<out Fragment>>(SettingsDebugItem::class.java)
}
