/*
 * Gives a notifications screen only playlist-header state, held in a NotificationsState whose icon
 * attribute, zero count and empty click listener are set when it is built.
 */
package com.altezo.official.module.app_notification.impl.ui.notifications

import android.view.View
import androidx.lifecycle.MutableLiveData
import ani.PlaylistHeaderProvider
import ani.PlaylistHeaderUi
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.tornero.altezo.official.R

class NotificationsViewModel : PageViewModel(), PlaylistHeaderProvider {

    override val viewState: PlaylistHeaderUi = NotificationsState()

    class NotificationsState : PlaylistHeaderUi {
        override val icon: MutableLiveData<Int> = MutableLiveData<Int>(R.attr.ui)
        override val count: MutableLiveData<Int> = MutableLiveData<Int>(0)
        // Unlike the other fields, text starts with no value, so its observers get nothing until
        // it is set.
        override val text: MutableLiveData<String> = MutableLiveData<String>()
        override val clickListener: MutableLiveData<((View) -> Unit)?> = MutableLiveData<((View) -> Unit)?>(null)
    }
}
