/*
 * Supplies the debug settings page with its title, style attributes and an item list built once at
 * construction. Debug switch state is mirrored from DebugPreferences into debugEnabledLiveData
 * through a flow collected in viewModelScope. Text typed into an input is parsed and saved as a
 * number setting. Item clicks become navigation action ids in navigationTargetLiveData, which the
 * fragment consumes and then resets to 0.
 */
package com.altezo.official.module.settings_impl.debug

import alr.DebugPreferences
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import toast.ToastHelper
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.app_interface.AppInterface
import com.altezo.official.page.for_add_frame.AddFrameBinder
import com.tornero.altezo.official.R
import df.ViewEventHandler
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class DebugSettingsViewModel : PageViewModel(),
    AddFrameBinder<SettingsDebugItem>,
    ViewEventHandler  {

    // 基础属性
    override fun getTitleRes(): Int = R.string.aow
    override fun getPrimaryAttr(): Int = R.attr.ui
    override fun getSecondaryAttr(): Int = R.attr.gc
    override fun isBackEnabled(): Boolean = true

    // 数据
    override val itemsLiveData = MutableLiveData<List<SettingsDebugItem>>()
    override val selectedItemsLiveData = MutableLiveData<Set<SettingsDebugItem>>()


    // UI 状态
    val debugEnabledLiveData = MutableLiveData(
        DebugPreferences.debugSwitch().isEnabled()
    )
    /**
     * Holds a navigation action id, with 0 meaning nothing pending; onItemClick sets it and the
     * fragment clears it after navigating.
     */
    val navigationTargetLiveData = MutableLiveData<Int>(0)
    /**
     * Raw input text, parsed only when saveInputValue runs.
     */
    val inputValueLiveData = MutableLiveData<String>()

    // ========== AddFrameBinder 默认实现 ==========
    override fun getToolbarStyle(): Int = super<AddFrameBinder>.getToolbarStyle()

    override fun getStatusStyle(): Int = super<AddFrameBinder>.getStatusStyle()

    override fun getSearchStyle(): Int = super<AddFrameBinder>.getSearchStyle()

    // ========== ViewEventHandler 实现 ==========
    override fun onViewBound(view: View) = super<ViewEventHandler>.onViewBound(view)

    override fun onViewUnbound(view: View) = super<ViewEventHandler>.onViewUnbound(view)

    /**
     * Runs on every attach of the view, not once per view model.
     */
    override fun onViewAttached(view: View) {
        AppInterface.execute()
    }

    /**
     * viewModelScope dispatches on the main thread, so setting LiveData.value inside onEach is
     * allowed; the collection stops when the view model is cleared.
     */
    init {
        itemsLiveData.value = DebugSettingItems.createItems()
        DebugPreferences.debugSwitch().enabledFlow().onEach {
            debugEnabledLiveData.value = it
        }.launchIn(viewModelScope)
    }

    fun toggleDebugEnabled() {
        // A null or false current value turns the switch on, and true turns it off.
        DebugPreferences.debugSwitch().setEnabled(debugEnabledLiveData.value != true)
        // The preference is read back instead of assuming the write took effect.
        debugEnabledLiveData.value = DebugPreferences.debugSwitch().isEnabled()
    }

    fun saveInputValue(view: View) {
        val setting = DebugPreferences.numberSetting()
        // Null, blank or non-numeric text saves 0, so "42" saves 42 while "12a" saves 0.
        val value = (inputValueLiveData.value?.toLongOrNull() ?: 0L)
        // The toast shows the parsed number rather than the typed text.
        ToastHelper.show(view, "$value")
        setting.setValue(value)
    }

    override fun onItemClick(view: View, item: SettingsDebugItem?) {
        // A null item, or a type outside these six, leaves the target unchanged.
        when (item?.type) {
            BaseAdItem.Network -> navigationTargetLiveData.setValue(R.id.action_debugSettingsFragment_to_networkSettingsFragment)
            BaseAdItem.Push -> navigationTargetLiveData.setValue(R.id.action_debugSettingsFragment_to_pushSettingsFragment)
            BaseAdItem.Config -> navigationTargetLiveData.setValue(R.id.action_debugSettingsFragment_to_configSettingsFragment)
            BaseAdItem.AppInfo -> navigationTargetLiveData.setValue(R.id.action_debugSettingsFragment_to_appInfoSettingsFragment)
            BaseAdItem.Database -> navigationTargetLiveData.setValue(R.id.action_debugSettingsFragment_to_databaseSettingFragment)
            BaseAdItem.Other -> navigationTargetLiveData.setValue(R.id.action_debugSettingsFragment_to_otherSettingsFragment)
            else -> {}
        }
    }
}
