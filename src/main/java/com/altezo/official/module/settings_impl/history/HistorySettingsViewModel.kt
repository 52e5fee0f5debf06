/*
 * Runs the history settings list. HistoryRepository supplies the list items, and each tap that
 * reaches rememberSelection writes a preference, records a tracking event or raises one of two
 * LiveData events for the screen. The code treats index 0 as the history switch. While that switch
 * is on, toggleAccessoryItem keeps an accessory switch at index 1. For logged-in accounts, switch
 * changes go through the repository on the main dispatcher, and only the value it returns is
 * stored in prefs; otherwise the local preference is written directly.
 */
package com.altezo.official.module.settings_impl.history

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import items.SwitchTypeItem
import analytics.BaseAdItem
import appsettings.AppSettings
import settings.SettingsProvider
import com.altezo.official.base_impl.init.BaseApp
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.settings_impl.AbstractSettingsViewModel
import com.altezo.official.module.settings_impl.bean.IItemBean
import com.altezo.official.module.settings_impl.bean.SwitchBean
import com.tornero.altezo.official.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistorySettingsViewModel() : AbstractSettingsViewModel() {

    private val prefs = SettingsProvider.provide(BaseApp.app)
    private val historyRepository = HistoryRepository(prefs)

    override fun createListData(): MutableLiveData<List<IItemBean>> {
        return historyRepository.observeItems()
    }

    /**
     * For logged-in users, reads the repository's value. Only when it differs from the stored
     * preference does it update prefs, the accessory row, and index 0 of both listData and
     * itemsLiveData, so the bean and the view item show the same state.
     */
    fun syncHistorySwitch() {
        if (AccountHolder.isLoggedIn()) {
            viewModelScope.launch(Dispatchers.Main) {
                val enabled = historyRepository.loadHistoryEnabled()
                val currentEnabled = prefs.getHistoryPrefs().read()
                if (currentEnabled == enabled) return@launch

                toggleAccessoryItem(enabled)
                prefs.getHistoryPrefs().write(enabled)
                this@HistorySettingsViewModel.listData.value!![0].switch = enabled
                with(this@HistorySettingsViewModel.itemsLiveData.value!![0] as SwitchTypeItem) {
                    setChecked(enabled)
                }
            }
        }
    }

    override fun getTitleRes(): Int = R.string.n3
    override fun getOptionsActionId(): Int = R.id.action_mainSettingsFragment_to_historySettingsFragment

    val clearDataEvent = MutableLiveData<Boolean>(false)
    val navigateEvent = MutableLiveData<Boolean>(false)

    /**
     * Branches on the tapped item's title resource. The switch branches read item.switch with !!,
     * so they expect it to be set, and they send "open" or "close" to tracking based on it.
     */
    override fun rememberSelection(view: View, pos: Int, item: IItemBean) {
        super.rememberSelection(view, pos, item)
        when (item.title) {
            R.string.jo -> {
                BaseAdItem.trackHistorySwitch(if (item.switch!!) "open" else "close")
                updateHistorySwitch(pos, item)
            }
            R.string.azh -> {
                BaseAdItem.trackAccessorySwitch(if (item.switch!!) "open" else "close")
                prefs.getAccessoryPrefs().write(item.switch!!)
            }
            R.string.aw8 -> {
                BaseAdItem.trackOptionSwitch(if (item.switch!!) "open" else "close")
                AppSettings.getPlaybackPrefs().write(item.switch!!)
            }
            R.string.akg -> {
                BaseAdItem.trackClick()
                AppSettings.getFlagPrefs().write(true)
                showToast(R.string.ara)
            }
            R.string.r7 -> {
                // Only raises the flag; whatever observes navigateEvent does the navigation.
                navigateEvent.value = true
            }
            R.string.r5 -> {
                clearDataEvent.value = true
            }
        }
    }

    /**
     * Logged in: prefs, the bean and the accessory row change only if the repository returns a
     * non-null value, so a null result leaves all three as they were. Logged out: the bean's value
     * is stored and applied at once.
     */
    private fun updateHistorySwitch(pos: Int, i: IItemBean) {
        if (AccountHolder.isLoggedIn()) {
            viewModelScope.launch(Dispatchers.Main) {
                val enabled = historyRepository.saveHistoryEnabledOrNull(i.switch!!)
                if (enabled != null) {
                    prefs.getHistoryPrefs().write(enabled)
                    i.switch = enabled
                    toggleAccessoryItem(enabled)
                }
            }
        } else {
            prefs.getHistoryPrefs().write(i.switch!!)
            toggleAccessoryItem(i.switch!!)
        }
    }

    // The accessory switch sits right below the first item of the list.
    private fun toggleAccessoryItem(show: Boolean) {
        // Copies the list, edits the copy and assigns it back, so observers receive a new list.
        // Lists with fewer than two items are left alone. Example: [history, other] with show true
        // becomes [history, accessory, other]; with show false, the row at index 1 is removed.
        itemsLiveData.value
            ?.takeIf { it.size > 1 }?.toMutableList()
            ?.let { list ->
                if (show) {
                    list.add(
                        1, SwitchTypeItem(
                            SwitchBean(
                                R.string.azh,
                                switch = prefs.getAccessoryPrefs().read()
                            ), this
                        )
                    )
                } else {
                    list.removeAt(1)
                }

                itemsLiveData.value = list
            }
    }

    /** Pausing turns the watch history switch off, as turning it off in the list does. */
    fun pauseHistory() {
        // Returns early unless the first bean's switch is exactly true, so a null switch counts as
        // off.
        val item = listData.value?.firstOrNull()?.takeIf { it.switch == true } ?: return
        (itemsLiveData.value?.firstOrNull() as? SwitchTypeItem)?.setChecked(false)
        updateHistorySwitch(0, item)
    }

    fun clearHistory() {
        // Tracking runs on every call, but the repository is cleared only for logged-in accounts.
        // The toast appears only when clearAll returns true.
        BaseAdItem.trackClear()
        if (AccountHolder.isLoggedIn()) {
            viewModelScope.launch(Dispatchers.Main) {
                val cleared = historyRepository.clearAll()
                if (cleared) {
                    showToast(R.string.agb)
                }
            }
        }
    }
}
