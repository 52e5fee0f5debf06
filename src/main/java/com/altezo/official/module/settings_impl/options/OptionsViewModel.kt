/*
 * View model for a single-choice settings page. loadOptions turns the itemBean into a list of rows
 * with OptionsBuilder, and it must run after itemBean is set. A click on a row goes through
 * onOptionClicked and then applySelection. That step marks the row as checked, unchecks the old
 * row a little later and copies the chosen value back into itemBean. applySetting then reports and
 * saves the value for that option's key.
 */
package com.altezo.official.module.settings_impl.options

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import appconfig.GeneralSettings
import com.altezo.official.activation_interface.AppConstants
import com.altezo.official.base_impl.init.BaseApp
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.config_interface.ShareMyselfDataSource
import com.altezo.official.module.settings_impl.bean.IItemBean
import com.altezo.official.page.list_frame.ColorCycleDrawable
import com.altezo.official.page.list_frame.ListItem
import com.tornero.altezo.official.R
import settings.SettingsProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pageactions.ItemActions
import settingsreport.LocaleReporter
import settingsreport.OptionReporter
import settingsstore.LocaleSettings
import settingsstore.PlayerSettings

class OptionsViewModel : PageViewModel(), ColorCycleDrawable<SettingsDebugItem>,
    ItemActions {

    companion object;

    /**
     * 参数
     */
    lateinit var itemBean: IItemBean

    // 持久化存储器
    private val settingsProvider: SettingsProvider = SettingsProvider.getInstance(BaseApp.app)


    override val themeAttr: Int = R.attr.ui

    // 标题资源ID
    private var titleRes: Int = R.string.amv

    override fun getTitleRes(): Int = titleRes

    // 设置标题资源
    fun setTitleRes(resId: Int) {
        titleRes = resId
    }

    // LiveData for items, selected index, selected item and count
    val itemsLiveData = MutableLiveData<List<ListItem>>()
    val selectedIndexLiveData = MutableLiveData<Int>()
    val selectedItemLiveData = MutableLiveData<ListItem>()
    val countLiveData = MutableLiveData<Int>(0)

    /**
     * Its count() is read right after build(), so it gives the size of the list just built.
     */
    private val optionsBuilder = OptionsBuilder()

    /**
     * Starts at creation time, so a click within 300 ms of opening the page is also dropped.
     */
    private var lastClickTime = SystemClock.elapsedRealtime()

    /**
     * Load options for the current item bean
     */
    fun loadOptions() {
        // Set the title and load options
        setTitleRes(itemBean.title)
        // setValue needs the main thread, and clicks use itemsLiveData.value!!, so this must run
        // on the main thread before any click arrives.
        itemsLiveData.value = optionsBuilder.build(itemBean)
        // Posted, not set, so watchers may see the new items before the new count.
        countLiveData.postValue(optionsBuilder.count())
    }

    /**
     * Handle option click
     * @param view clicked view
     * @param item clicked item
     */
    override fun onOptionClicked(view: View, item: SettingsDebugItem?) {
        val index = view.getTag(R.id.tagPosition) as? Int ?: return
        // The position comes from the view's tag, and a missing tag, a stale position or a null
        // item ends the call without doing anything.
        if (index < 0 || index >= itemsLiveData.value!!.size || item == null) return

        applySelection(index, item)
    }

    private fun applySelection(index: Int, item: SettingsDebugItem) {
        // Ignore rapid repeated clicks
        val now = SystemClock.elapsedRealtime()
        // For example, a click at 1000 ms followed by one at 1200 ms gives 200 < 300, so the
        // second click is dropped.
        if (now - lastClickTime < 300) return
        // The time is stored before the checks below, so a click on the row already chosen still
        // starts a new 300 ms window.
        lastClickTime = now
        if (item.checkIcon == R.drawable.ait) return
        // A list that is not a MutableList drops the click silently.
        val items = itemsLiveData.value as? MutableList<ListItem> ?: return
        var pre = -1
        // Finds the first row that shows the checked icon, and every row is cast to
        // SettingsDebugItem.
        for (i in 0..<items.size) {
            if ((items[i] as SettingsDebugItem).checkIcon == R.drawable.ait) {
                pre = i
                break
            }
        }
        if (pre >= 0) {
            val preIndex = pre
            // Uncheck the previously selected option after a short delay
            viewModelScope.launch(Dispatchers.Default) {
                delay(100)
                viewModelScope.launch(Dispatchers.Main) {
                    val preItem = (items[preIndex] as SettingsDebugItem)
                    preItem.checkIcon = R.drawable.ai0
                    selectedItemLiveData.value = preItem
                    selectedIndexLiveData.value = preIndex
                }
            }
        }

        item.checkIcon = R.drawable.ait
        selectedItemLiveData.value = item
        selectedIndexLiveData.value = index

        // itemBean takes the value even when the key below matches no branch.
        itemBean.value = item.value
        applySetting(item.optionKey, item.value)
    }

    /**
     * Apply setting
     * @param key setting key
     * @param value setting value
     */
    private fun applySetting(key: Int, value: String) {
        var value = value
        // Each key is a string resource ID that chooses where the value is stored. A key with no
        // match saves nothing.
        when (key) {
            R.string.amv -> {
                OptionReporter.reportVideoQuality(value)
                PlayerSettings.videoQuality().update(value)
            }

            R.string.mo -> {
                OptionReporter.reportAutoPlay(value)
                settingsProvider.autoPlay().update(value)
            }

            R.string.mk -> {
                OptionReporter.reportPlaybackSpeed(value)
                settingsProvider.playbackSpeed().update(value)
            }

            R.string.akp -> {
                OptionReporter.reportTheme(value)
                settingsProvider.theme().update(value)
            }

            R.string.mf -> {
                OptionReporter.reportDownloadQuality(value)
                settingsProvider.downloadQuality().update(value)
            }

            R.string.md -> {
                OptionReporter.reportDownloadNetwork(value)
                settingsProvider.downloadNetwork().update(value)
            }

            R.string.i5 -> {
                OptionReporter.reportAudioQuality(value)
                PlayerSettings.audioQuality().update(value)
            }

            R.string.da -> {
                OptionReporter.reportDataSaver(value)
                PlayerSettings.dataSaver().update(value)
            }

            R.string.age -> {
                OptionReporter.reportSubtitle(value)
                PlayerSettings.subtitle().update(value)
            }

            R.string.ud -> {
                OptionReporter.reportNotification(value)
                settingsProvider.notification().update(value)
            }

            R.string.ix -> {
                // "system" becomes the device language before it is reported and saved, so the
                // stored value is a real language.
                if ("system" == value) value = AppConstants.getInstance().systemLanguage()
                LocaleReporter.reportLanguage(value)
                LocaleSettings.language().update(value)
                // Runs after the language is saved, so the refresh reads the new value.
                ShareMyselfDataSource.refresh("language")
            }

            R.string.awz -> {
                if ("system" == value) {
                    value = AppConstants.getInstance().systemRegion()
                }
                LocaleReporter.reportRegion(value)
                LocaleSettings.region().update(value)
            }

            // Only the start page is saved without a report.
            R.string.er -> {
                GeneralSettings.startPage().update(value)
            }
        }
    }
}
