/*
 * Drives the main bottom tab bar from shared state held in the MainBottomEventBus singleton. Two
 * collectors run in viewModelScope: one turns bus events that carry a tab into navigation, and the
 * other combines bottom sheet state, the shorts active flag and the main tab list into a
 * visibility flag that it publishes back to the bus. When the page is destroyed, a default event
 * is posted to the same event flow.
 */
package com.altezo.official.module.bottom_tab_impl

import sheet.BottomSheetRepository
import androidx.lifecycle.viewModelScope
import abx.TabNavigator
import auw.ListJoiner
import logging.AppLogger
import com.altezo.official.base_impl.main_bottom.MainBottomEvent
import com.altezo.official.base_impl.main_bottom.MainBottomEventBus
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.shorts_interface.ShortsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class MainBottomTabViewModel : PageViewModel() {

    /**
     * Both collectors start here and run until viewModelScope is cancelled.
     */
    override fun dispose() {
        super.dispose()
        (MainBottomEventBus.instance.eventFlow().onEach { event ->
            event.tab()?.let {
                // Only events whose tab is non-null navigate. The tab's route is used as the uri,
                // and the event's params are passed through.
                TabNavigator.instance.navigate(
                    uri = it.route(),
                    params = event.params()
                )
            }
        }.flowOn(Dispatchers.Main)).launchIn(viewModelScope)
        (combine(
            BottomSheetRepository.instance.stateFlow(),
            ShortsRepository.instance.activeFlow(),
            MainBottomEventBus.instance.mainTabsFlow(),
            transform = { bottomSheetMsg, shortIsActiveMsg, mainTabsMsg ->
                Triple(bottomSheetMsg, shortIsActiveMsg, mainTabsMsg)
            }
        ).map { (bottomSheetMsg, shortIsActiveMsg, mainTabsMsg) ->
            val tabs = mainTabsMsg.map {
                // The tabs are the first element of each pair, sorted ascending by order(). They
                // feed only the log line below.
                it.first
            }.sortedWith(compareBy {
                it.order()
            })

            AppLogger.forTag("MainBottomTabViewModel").debug(
                "bottomSheetMsg:${bottomSheetMsg.describe()}" +
                        ",mainTabsMsg:${
                            ListJoiner.join(
                                elements = tabs.map { it.route() },
                                separator = ","
                            )
                        }" +
                        ",shortIsActiveMsg:${shortIsActiveMsg}"
            )
            // Visible only when the sheet or shorts are active and there is more than one tab
            ((bottomSheetMsg.isVisible()
                    || shortIsActiveMsg)
                    && mainTabsMsg.size > 1)
        }.distinctUntilChanged()
                .onEach {
                    // Because of distinctUntilChanged, a change is published only when it differs
                    // from the last value: results true, true, false emit true, then false.
                    MainBottomEventBus.instance.visibilityState().emit(it)
                }.flowOn(Dispatchers.Main)
                ).launchIn(viewModelScope)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The tryEmit result is not checked, so this event may not be delivered.
        MainBottomEventBus.instance.eventFlow().tryEmit(MainBottomEvent())
    }

}
