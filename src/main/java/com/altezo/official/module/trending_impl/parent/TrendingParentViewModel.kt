/*
 * Drives the trending page's tab list: loadTrending publishes tab lists into trendingLiveData, and
 * dispose() wires up the things that trigger it. The dispose override resets the repository, binds
 * a cookie observer that calls TrendingService.notifyRefresh when the cookie changes, loads
 * ModuleLoader, and collects TrendingService.refreshEvents to rerun loadTrending.
 * LoginStateProvider turns RiskService's state flow into a Boolean LiveData and also backs
 * multipackContext.
 */
package com.altezo.official.module.trending_impl.parent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import ann.TabProvider
import api.SettingsDebugItem
import logging.AppLogger
import com.altezo.official.base_impl.PageType
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.risk_interface.RiskService
import com.altezo.official.module.risk_interface.RiskState
import com.altezo.official.module.trending_interface.TrendingService
import com.altezo.official.multipack.AssetsProvider
import com.altezo.official.multipack.MultipackContext
import com.altezo.official.multipack.RiskStateSource
import com.altezo.official.mvvm.LiveDataBinder
import hometab.HomeTabEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import wp.ModuleLoader

/**
 * Parent view model of the trending page: publishes the tab list and reloads it
 * on refresh events and on login cookie changes.
 */
internal class TrendingParentViewModel : PageViewModel(), AssetsProvider {

    /**
     * No separate object is created: the provider below is cast, so both properties refer to the
     * same instance.
     */
    override val multipackContext: MultipackContext
        get() = loginStateProvider as MultipackContext
    val loginStateProvider: RiskStateSource = LoginStateProvider()
    val trendingLiveData = MutableLiveData<List<HomeTabEntity>>()
    val repository: SettingsDebugItem = SettingsDebugItem()

    override fun dispose() {
        super.dispose()
        repository.reset()

        // The cookie at setup time seeds the observer, so a replayed identical value causes no
        // refresh; only a later, different cookie does.
        val previousCookie = AccountHolder.getLoginCookie()
        LiveDataBinder.bind(
            closeEvent,
            AccountHolder.getLoginCookieLiveData(),
            LoginCookieObserver(previousCookie)
        )
        ModuleLoader.get().load()
        // onEach sits upstream of flowOn(Dispatchers.Main), so loadTrending runs on the main
        // thread, and launchIn ties the collection to viewModelScope.
        TrendingService.refreshEvents()
            .onEach {
                loadTrending()
            }.flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    /**
     * Each call publishes twice. If loadTabs returns three tabs, buildTabs receives one entity and
     * then four, and observers see both results in that order.
     */
    fun loadTrending() {
        viewModelScope.launch {
            // Publish the default tab first, then the full list once the remaining tabs are loaded
            trendingLiveData.value = repository.buildTabs(listOf(TabProvider.defaultTab()))

            val list = mutableListOf<HomeTabEntity>()
            list.add(TabProvider.defaultTab())
            list.addAll(TabProvider.loadTabs())
            trendingLiveData.value = repository.buildTabs(list)
        }
    }

    private class LoginCookieObserver(
        private var latestCookie: String?,
    ) : Observer<String> {
        /**
         * latestCookie is updated before notifying, so repeats are ignored: starting from "a",
         * emitting "a" does nothing, "b" logs and refreshes, and a second "b" does nothing.
         */
        override fun onChanged(value: String) {
            if (latestCookie != value) {
                AppLogger.withTag("account").log("TrendingParentViewModel: getLoginCookieLiveData onEach")
                latestCookie = value
                TrendingService.notifyRefresh()
            }
        }
    }

    internal class LoginStateProvider : RiskStateSource {
        private val loginState: LiveData<Boolean>
        private val buriedPointTransmit: IBuriedPointTransmit = BuriedPointTransmitFactory.create(
            PageType.Trending.key()
        )

        init {
            val flow = RiskService.stateFlow()
            // asLiveData collects the flow only while the LiveData has active observers.
            loginState = LoginStateFlow(flow).asLiveData(Dispatchers.Main)
        }

        private class LoginStateFlow(
            private val flow: Flow<RiskState>,
        ) : Flow<Boolean> {

            override suspend fun collect(collector: FlowCollector<Boolean>) {
                // Works as a map: each upstream RiskState is forwarded as its isEnabled() value,
                // and each collect call starts a new upstream collection.
                flow.collect(LoginStateCollector(collector, this))
            }

            private class LoginStateCollector(
                private val collector: FlowCollector<Boolean>,
                private val owner: LoginStateFlow,
            ) : FlowCollector<RiskState> {

                override suspend fun emit(value: RiskState) {
                    collector.emit(value = value.isEnabled())
                }

            }
        }

        override fun getLoginState(): LiveData<Boolean> {
            return loginState
        }
    }
}
