/*
 * Home page ViewModel that publishes mapped home tabs and offers a login-state LiveData through
 * feedProvider. dispose() resets the tab mapper and binds the login cookie LiveData to an observer
 * that refreshes trending data. It then starts the main and extra startup tasks and subscribes to
 * TrendingManager changes, so every change reloads the tabs. loadTabs shows cached tabs first and
 * then replaces them with freshly fetched tabs, both mapped through the same tabMapper.
 */
package com.altezo.official.module.featured_impl.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import logging.AppLogger

import com.altezo.official.base_impl.PageType
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.risk_interface.RiskService as RiskStateHolder
import com.altezo.official.module.trending_interface.TrendingManager
import com.altezo.official.multipack.AppConstants
import com.altezo.official.multipack.RiskStateSource
import com.altezo.official.mvvm.LiveDataBinder

import hometab.HomeTabEntity
import startup.TaskRegistry
import tabdata.TabMapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class HomeViewModel : PageViewModel(), AppConstants {
    override val feedProvider: RiskStateSource = LoginStateProvider()
    val tabs = MutableLiveData<List<HomeTabEntity>>()
    val tabMapper = TabMapper()

    override fun dispose() {
        super.dispose()
        // Clears the mapper's state before any reload maps tabs again.
        tabMapper.reset()
        LiveDataBinder.bind(closeEvent, AccountHolder.getLoginCookieLiveData(viewModelScope), LoginCookieObserver)
        TaskRegistry.mainTask().start()
        TaskRegistry.extraTask().start()
        // flowOn is placed after onEach, so the reload callback runs on Main. Each emission
        // launches a separate loadTabs coroutine.
        TrendingManager.changes().onEach {
            loadTabs()
        }.flowOn(Dispatchers.Main).launchIn(viewModelScope)
    }

    fun loadTabs() {
        viewModelScope.launch {
            // Cached tabs appear at once. If fetchTabs throws, the cached list stays published.
            tabs.value = tabMapper.map(HomeTabRepository.cachedTabs())
            val home_tabs = HomeTabRepository.fetchTabs()
            tabs.value = tabMapper.map(home_tabs)
        }
    }

    /**
     * A single shared instance, so every bind passes the same observer.
     */
    private object LoginCookieObserver : Observer<String> {
        override fun onChanged(t: String?) {
            // Logs only whether the cookie is null or empty, never its value.
            AppLogger.withTag("account").info("HomeViewModel getLoginCookieLiveData, onChanged, empty: ${t.isNullOrEmpty()}")
            TrendingManager.refresh()
        }
    }

    private class LoginStateProvider : RiskStateSource {
        private val buriedPointTransmit: IBuriedPointTransmit = BuriedPointTransmitFactory.create(PageType.Home.key)

        /**
         * Maps each risk state to its isEnabled flag. asLiveData collects the flow on Main only
         * while the LiveData has active observers.
         */
        private val loginLiveData: LiveData<Boolean> = RiskStateHolder.stateFlow().map { it.isEnabled }.asLiveData(Dispatchers.Main)

        override fun stateLiveData(): LiveData<Boolean> {
            return loginLiveData
        }
    }
}
