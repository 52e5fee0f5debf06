/*
 * Backs the notification settings list, whose items come from NotificationItemSource. Taps on
 * three switch items save the switch state as "open" or "close" through ShareMyselfDataSource. Two
 * of them also turn a push channel on or off, and the third passes the state to SearchReporter.
 */
package com.altezo.official.module.settings_impl.notification

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.altezo.official.module.settings_impl.AbstractSettingsViewModel
import com.altezo.official.module.settings_impl.bean.IItemBean
import com.altezo.official.module.search_interface.SearchReporter
import com.altezo.official.module.settings_impl.notification.NotificationItemSource
import com.tornero.altezo.official.R
import datasource.ShareMyselfDataSource
import push.PushSwitchProvider

/**
 * [NotificationSettingsViewModel]
 *
 * 消息通知 - VM
 */
class NotificationSettingsViewModel: AbstractSettingsViewModel() {
    override fun getTitleRes(): Int =
        R.string.apv

    override fun createListData(): MutableLiveData<List<IItemBean>> {
        return NotificationItemSource().loadItems()
    }

    override fun onItemClick(view: View, position: Int, item: IItemBean): Boolean {
        // The base handler runs first, but its result is ignored and this method always returns
        // false.
        super.onItemClick(view, position, item)

        when(item.title) {
            R.string.ag5 -> {
                // For these three titles item.switch must be non-null, since it is read with !!.
                // It is read after the base handler has run.
                val switch = item.switch!!
                ShareMyselfDataSource.setValueA(if (switch) "open" else "close")
                PushSwitchProvider.channelA().setEnabled(item.switch!!)
            }

            R.string.aph -> {
                val switch = item.switch!!
                ShareMyselfDataSource.setValueB(if (switch) "open" else "close")
                PushSwitchProvider.channelB().setEnabled(item.switch!!)
            }

            R.string.apk -> {
                val switch = item.switch!!
                ShareMyselfDataSource.setValueC(if (switch) "open" else "close")
                SearchReporter.report(item.switch!!, true, "setting")
            }
        }
        return false
    }

    override fun getOptionsActionId(): Int {
        return 0
    }
}
