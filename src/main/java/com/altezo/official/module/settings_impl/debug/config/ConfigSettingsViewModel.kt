/*
 * Supplies the list items for the debug config settings screen and turns selections into events
 * for the fragment. rememberSelection first runs the base behaviour and then matches on the item's
 * title resource. One title publishes OpenConfigInfo. The other publishes ShowDebugConfirm while
 * debug mode is off, and otherwise treats the selection as an ordinary item change.
 */
package com.altezo.official.module.settings_impl.debug.config

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.altezo.official.module.settings_impl.AbstractSettingsViewModel
import com.altezo.official.module.settings_impl.bean.IItemBean
import com.altezo.official.module.settings_impl.debug.config.ConfigSettingsViewModel.ConfigSettingsState.OpenConfigInfo
import com.altezo.official.module.settings_impl.debug.config.ConfigSettingsViewModel.ConfigSettingsState.ShowDebugConfirm
import com.altezo.official.mvvm.Event
import com.tornero.altezo.official.R
import debug.DebugModeManager

class ConfigSettingsViewModel : AbstractSettingsViewModel() {

    override fun getTitleRes(): Int = R.string.ek

    /**
     * setValue on LiveData must run on the main thread, so rememberSelection has to be called from
     * there.
     */
    val events: MutableLiveData<Event<ConfigSettingsState>> = MutableLiveData()

    override fun createListData(): MutableLiveData<List<IItemBean>> {
        return ConfigSettingsItemProvider().createItems()
    }

    override fun rememberSelection(view: View, position: Int, item: IItemBean) {
        super.rememberSelection(view, position, item)
        // Items with any other title get only the base class handling.
        when (item.title) {
            R.string.ez -> {
                events.setValue(Event(OpenConfigInfo))
            }
            R.string.er -> {
                // Turning debug mode on always goes through the dialog, so onItemChanged is not
                // called while it is off.
                if (!DebugModeManager.getInstance().isEnabled()) {
                    events.setValue(Event(ShowDebugConfirm))
                } else {
                    onItemChanged(item)
                }
            }
        }
    }

    override fun getOptionsActionId(): Int = R.id.action_configSettingsFragment_to_optionsListFragment

    /**
     * Both states are payload-free objects, so the fragment's when can match them with is-checks
     * alone.
     */
    sealed class ConfigSettingsState {
        object ShowDebugConfirm : ConfigSettingsState()
        object OpenConfigInfo : ConfigSettingsState()
    }

}
