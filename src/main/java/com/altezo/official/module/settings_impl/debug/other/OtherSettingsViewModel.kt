/*
 * Debug settings view model that takes its title from a fixed resource and its rows from
 * OtherSettingsItems, then reacts to a tapped row by matching the row's title resource. Two rows
 * copy their switch state into DebugSettings toggles. A third row flips the ShareLinkHandler floor
 * between two values and shows the new value in a toast.
 */
package com.altezo.official.module.settings_impl.debug.other

import android.view.View
import androidx.lifecycle.MutableLiveData
import alr.DebugSettings
import toast.ToastHelper
import com.altezo.official.base_impl.init.BaseApp
import com.altezo.official.buried_point_interface.ShareLinkHandler
import com.altezo.official.module.settings_impl.AbstractSettingsViewModel
import com.altezo.official.module.settings_impl.bean.IItemBean
import com.tornero.altezo.official.R

class OtherSettingsViewModel : AbstractSettingsViewModel() {
    private var titleResId: Int = R.string.ey

    override fun getTitleRes(): Int {
        return titleResId
    }

    override fun createListData(): MutableLiveData<List<IItemBean>> {
        return OtherSettingsItems().createItems()
    }

    /**
     * The base implementation runs first, then the row is dispatched on its title resource; titles
     * not matched here get nothing beyond the base call.
     */
    override fun rememberSelection(view: View, position: Int, item: IItemBean) {
        super.rememberSelection(view, position, item)
        val titleRes = item.title
        when (titleRes) {
            R.string.jc -> {
                DebugSettings.debugModeSwitch.enabled = item.switch!!
            }
            R.string.aef -> {
                DebugSettings.debugLogSwitch.enabled = item.switch!!
            }
            R.string.rr -> {
                // Toggles the floor between 50M and 50 * 1024M
                val floor = if (ShareLinkHandler.FloorConfig.get().floor <= 50) {
                    50 * 1024
                } else {
                    50
                }
                ShareLinkHandler.FloorConfig.get().floor = floor
                ToastHelper.show("current floor is ${floor}M", 0, BaseApp.app)
            }
        }
    }

    override fun getOptionsActionId(): Int {
        return 0
    }
}
