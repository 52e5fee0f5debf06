/*
 * Backs the main settings page. It publishes the settings list, turns an item tap into a
 * navigation action id for the fragment to observe, and counts fast taps on the page to set
 * debugUnlocked. The list is loaded once at construction and loaded again on every
 * DebugSettingsSource emission, so the items can change without recreating the page.
 */
package com.altezo.official.module.settings_impl.main

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.settings_impl.debug.DebugSettingsSource
import com.altezo.official.page.for_add_frame.AddFrameBinder
import com.altezo.official.module.settings_impl.main.SettingsItemSource
import com.altezo.official.module.settings_impl.main.SettingsDebugItem
import com.altezo.official.module.settings_impl.main.BaseAdItem
import com.tornero.altezo.official.R
import delegate.ItemListDelegate
import developer.DeveloperMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * [MainSettingsViewModel]
 *
 * 设置章节 - VM
 */
class MainSettingsViewModel: PageViewModel(),
    AddFrameBinder<SettingsDebugItem>,
    ItemListDelegate {
    override fun getStyleAttr(): Int =
        R.attr.ui

    override fun getTitleRes(): Int =
        R.string.aok

    override val settingsItems = MutableLiveData<List<SettingsDebugItem>>()
    override val selectedItems = MutableLiveData<Set<SettingsDebugItem>>()
    val debugUnlocked = MutableLiveData<Boolean>()
    private val itemSource = SettingsItemSource()

    // 导航事件 (Int: actionId)
    val navActionId = MutableLiveData<Int>(NAV_NONE)
    /**
     * Uptime of the previous tap. Because it starts at 0, the first tap's delta is the whole
     * uptime, so that tap normally resets the count instead of raising it.
     */
    private var lastClickTime = 0L
    private var clickCount = 0

    init {
        settingsItems.value = itemSource.loadItems()

        // flowOn moves only its upstream, so onEach runs on Main, where the LiveData value setter
        // must be called. launchIn(viewModelScope) ends collection when the view model is cleared.
        DebugSettingsSource.observe()
            .onEach {
                settingsItems.value = itemSource.loadItems()
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    override fun onItemClick(
        view: View,
        item: SettingsDebugItem?
    ) {
        // A null item, or a type outside these five, leaves navActionId unchanged.
        when (item?.type) {
            BaseAdItem.General -> navigateToGeneral()
            BaseAdItem.History -> navigateToHistory()
            BaseAdItem.Content -> navigateToContent()
            BaseAdItem.Notification -> navigateToNotification()
            BaseAdItem.Debug -> navigateToDebug()
            else -> {}
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)

        // Once developer mode is on or nine fast taps are counted, taps no longer touch the
        // counter, so debugUnlocked is set to true at most once.
        if (DeveloperMode.isUnlocked() || clickCount >= 9) return

        val now = SystemClock.uptimeMillis()
        val delta = now - lastClickTime

        lastClickTime = now

        // Example: taps at 10000, 10300 and 10600 ms. The first only records its time, since its
        // delta from 0 is at least 500. The next two raise the count to 2. Nine such taps after
        // the first unlock, and any gap of 500 ms or more resets the count to 0.
        if (delta < 500) {
            clickCount++

            if (clickCount >= 9) {
                debugUnlocked.value = true
            }
        } else {
            clickCount = 0
        }
    }

    private fun navigateToGeneral() {
        navActionId.setValue(R.id.action_mainSettingsFragment_to_generalFragment)
    }

    private fun navigateToHistory() {
        navActionId.setValue(R.id.action_mainSettingsFragment_to_historySettingsFragment)
    }

    fun navigateToNotification() {
        navActionId.setValue(R.id.action_mainSettingsFragment_to_notificationSettingsFragment)
    }

    fun navigateToContent() {
        navActionId.setValue(R.id.action_mainSettingsFragment_to_contentSettingsFragment)
    }

    private fun navigateToDebug() {
        navActionId.setValue(R.id.action_mainSettingsFragment_to_debugSettingsFragment)
    }

    companion object {
        const val NAV_NONE = 0
    }
}
