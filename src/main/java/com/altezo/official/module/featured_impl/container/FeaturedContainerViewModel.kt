/*
 * Loads the featured page's tab list and decides whether the tab bar is shown, publishing both
 * through LiveData. A load runs once at construction and again on every ShareLinkHandler update.
 * Each load starts the main startup task, reads a tab switch and a risk flag, and queries the
 * repository with both. It then sets tab bar visibility, the tab list and finally the pending and
 * loading flags. Every write uses .value, which needs the main thread that viewModelScope's
 * coroutines run on.
 */
package com.altezo.official.module.featured_impl.container

import android.os.SystemClock

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.risk_interface.RiskManager
import com.altezo.official.module.risk_interface.ShareLinkHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import logging.AppLogger
import startup.TaskRegistry
import tabconfig.TabSwitchConfig
import tabstat.FeaturedTabReporter

class FeaturedContainerViewModel : PageViewModel() {
    private val repository: BaseAdItem = BaseAdItem()
    var tabList = MutableLiveData<List<FeaturedTabItem>>()
        private set
    val loading = MutableLiveData<Boolean>(true)
    val showTabLayout = MutableLiveData<Boolean>(true)
    val firstLoad = MutableLiveData<Boolean>(true)
    /**
     * Starts true and is set false at the end of each finished load; nothing here sets it back to
     * true.
     */
    val pending = MutableLiveData<Boolean>(true)

    init {
        // Each share link update starts a full reload with isFirstLoad true. The collection ends
        // when viewModelScope is cancelled.
        ShareLinkHandler.updates().flowOn(Dispatchers.Main).onEach {
            loadTabs(true)
        }.launchIn(viewModelScope)
        // Loads right away instead of waiting for the first update.
        loadTabs(true)
    }

    /**
     * Each call launches its own coroutine, so overlapping loads can both finish and the later
     * one's results stay.
     */
    fun loadTabs(isFirstLoad: Boolean) {
        viewModelScope.launch {
            loading.value = true
            val mHandlerStart = SystemClock.elapsedRealtime()
            FeaturedTabReporter.onLoadStart()
            TaskRegistry.mainTask().start()

            val mHandlerPresenceP = TabSwitchConfig().isEnabled()
            val mHandlerState = RiskManager.isRisky()
            val mHandleRecord = repository.queryTabs(mHandlerState, isFirstLoad)

            AppLogger.withTag("featureTab").debug("size: %d, switch: %s, value: %s",
                    mHandleRecord.size, mHandlerPresenceP, showTabLayout.value)

            // 开关打开且 tab 数量不为 1 时显示 TabLayout
            if (mHandlerPresenceP && mHandleRecord.size != 1) {
                // Writes only when the value is false, so observers are not notified again when
                // the bar is already shown. For example, with the switch on and 3 tabs (or 0 tabs)
                // the bar is shown; with exactly 1 tab, or the switch off, it is hidden.
                if (showTabLayout.value == false) {
                    showTabLayout.value = true
                }
                AppLogger.withTag("featureTab").debug("showTabLayout, size: %d, value: %s",
                        mHandleRecord.size, showTabLayout.value)
            } else {
                showTabLayout.value = false
                AppLogger.withTag("featureTab").debug("hideTabLayout, value: %s",
                        showTabLayout.value)
            }

            // The reported duration covers the startup task start, the config read, the risk check
            // and the query.
            FeaturedTabReporter.onLoadFinish(mHandleRecord.size, SystemClock.elapsedRealtime() - mHandlerStart, mHandlerPresenceP, mHandlerState)

            // Tabs are published after visibility is settled, so observers of tabList see the
            // final showTabLayout value.
            tabList.value = mHandleRecord
            pending.value = false
            loading.value = false
        }
    }
}
