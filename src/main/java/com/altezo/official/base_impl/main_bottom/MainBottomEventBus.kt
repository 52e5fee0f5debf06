package com.altezo.official.base_impl.main_bottom

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A tab of the bar: its target, its page's fragment class and the factory of its button view. */
typealias MainTabInfo = Triple<MainTab, Class<out Fragment>, (Activity) -> View?>

/**
 * The bottom tab bar's one bus: tab taps and other tab events, the selected tab, the tabs shown
 * and the Shorts entry's visibility. Reached as `MainBottomEventBus`, `.bus` or `.instance`.
 */
object MainBottomEventBus {

    @JvmStatic
    val bus: MainBottomEventBus get() = this

    @JvmStatic
    val instance: MainBottomEventBus get() = this

    private val events = MutableSharedFlow<MainBottomEvent>(extraBufferCapacity = 16)
    private val selected = MutableStateFlow<MainTab?>(null)
    private val tabs = MutableStateFlow<List<MainTabInfo>>(emptyList())
    private val visible = MutableStateFlow(false)

    /** Tab events; tryEmit never waits. */
    fun events(): MutableSharedFlow<MainBottomEvent> = events

    fun eventFlow(): MutableSharedFlow<MainBottomEvent> = events

    /** The selected tab, null before the first one is opened. */
    fun selectedTab(): StateFlow<MainTab?> = selected

    fun currentTab(): StateFlow<MainTab?> = selected

    /** Makes [tab] the selected one. */
    fun select(tab: MainTab) {
        selected.value = tab
    }

    /** The tabs the bar shows, in bar order. */
    fun mainTabsFlow(): MutableStateFlow<List<MainTabInfo>> = tabs

    /** Whether the Shorts entry shows. */
    fun visibilityState(): MutableStateFlow<Boolean> = visible

    fun visibleFlow(): StateFlow<Boolean> = visible
}
