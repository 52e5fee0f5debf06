/*
 * Builds the notification section's rows as a snapshot, reading each switch's state once from the
 * push switch provider or the search reporter when the list is made.
 */
package com.altezo.official.module.settings_impl.notification

import androidx.lifecycle.MutableLiveData
import com.altezo.official.module.search_interface.SearchReporter
import com.altezo.official.module.settings_impl.bean.IItemBean
import com.altezo.official.module.settings_impl.bean.SwitchBean
import com.tornero.altezo.official.R
import push.PushSwitchProvider

/** The notification settings' rows: the two push channels and the quick search bar. */
class NotificationItemSource {
    /**
     * Each call makes a new LiveData, so callers get their own list and not a shared one that
     * updates later.
     */
    fun loadItems(): MutableLiveData<List<IItemBean>> = MutableLiveData(
        listOf(
            SwitchBean(R.string.ag5, PushSwitchProvider.channelA().isEnabled()),
            SwitchBean(R.string.aph, PushSwitchProvider.channelB().isEnabled()),
            SwitchBean(R.string.apk, SearchReporter.isEnabled()),
        )
    )
}
