/*
 * Content settings page that builds its beans from ContentSettingsItemsProvider, supplies the
 * options and edit action ids, and reacts to selections by the bean's title resource.
 */
package com.altezo.official.module.settings_impl.content

import appsettings.AppSettings
import reporting.SwitchReporter
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.altezo.official.module.settings_impl.AbstractSettingsViewModel
import com.altezo.official.module.settings_impl.bean.IItemBean
import com.tornero.altezo.official.R

class ContentSettingsViewModel : AbstractSettingsViewModel() {

    override fun getTitleRes(): Int = R.string.w3

    override fun createListData(): MutableLiveData<List<IItemBean>> {
        return ContentSettingsItemsProvider().build()
    }

    override fun getOptionsActionId(): Int {
        return R.id.action_contentSettingsFragment_to_optionsListFragment
    }

    override fun getEditActionId(): Int {
        return R.id.action_contentSettingsFragment_to_editFragment
    }

    override fun rememberSelection(view: View, position: Int, item: IItemBean) {
        super.rememberSelection(view, position, item)
        // Dispatch on the title resource id. Titles not listed here only get the selection stored
        // by the base call.
        when (item.title) {
            R.string.ix -> {
                onItemChanged(item)
            }

            R.string.awz -> {
                onItemChanged(item)
            }

            R.string.aez -> {
                // The switch must be non-null for this title. The reporter gets "close" when it is
                // false and "open" when it is true, and the same value is stored in the primary
                // switch setting.
                SwitchReporter.reportPrimary(if (!item.switch!!) "close" else "open")
                AppSettings.primarySwitch().setEnabled(item.switch!!)
            }

            R.string.ag3 -> {
                SwitchReporter.reportSecondary(if (!item.switch!!) "close" else "open")
                // Unlike the primary switch, this case also sets the pending flag to true whatever
                // the new switch value is.
                AppSettings.pendingFlag().setEnabled(true)
                AppSettings.secondarySwitch().setEnabled(item.switch!!)
            }

            R.string.wr -> {
                onSelectorChanged(item)
            }
        }
    }
}
