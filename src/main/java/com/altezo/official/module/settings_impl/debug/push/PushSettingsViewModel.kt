/*
 * Debug view model that lists push test rows from PushSettingsItems. When a row is tapped, it
 * calls one of four send methods on the helper returned by BaseAdItem.getPushHelper(), chosen by
 * the row's title resource. No switch state is read, so each tap simply triggers one send.
 */
package com.altezo.official.module.settings_impl.debug.push

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.altezo.official.module.push_interface.BaseAdItem
import com.altezo.official.module.settings_impl.AbstractSettingsViewModel
import com.altezo.official.module.settings_impl.bean.IItemBean
import com.tornero.altezo.official.R

class PushSettingsViewModel : AbstractSettingsViewModel() {
    private var titleResId: Int = R.string.e0

    override fun getTitleRes(): Int {
        return titleResId
    }

    override fun createListData(): MutableLiveData<List<IItemBean>> {
        return PushSettingsItems().createItems()
    }

    /**
     * The helper is fetched again on every tap rather than kept in a field; titles outside the
     * four cases trigger no send.
     */
    override fun rememberSelection(view: View, position: Int, item: IItemBean) {
        super.rememberSelection(view, position, item)
        val titleRes = item.title
        when (titleRes) {
            R.string.aev -> {
                BaseAdItem.getPushHelper().sendTest()
            }
            R.string.ak6 -> {
                BaseAdItem.getPushHelper().sendAlert()
            }
            R.string.aey -> {
                BaseAdItem.getPushHelper().sendSilent()
            }
            R.string.ak7 -> {
                BaseAdItem.getPushHelper().sendReminder()
            }
        }
    }

    override fun getOptionsActionId(): Int {
        return 0
    }
}
