package com.altezo.official.module.bottom_tab_interface

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.altezo.official.base_impl.main_bottom.MainBottomEventBus
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.base_impl.main_bottom.MainTabInfo
import kotlinx.coroutines.flow.update

/**
 * A module's tab of the main screen's bottom bar, registered with the app callback registry at
 * start. Its variants of one member chain, so a provider overrides whichever one it names.
 */
interface BottomTabProvider {

    /** The tab this provider supplies. */
    fun getTarget(): MainTab = getMainTab()

    fun getMainTab(): MainTab = getTarget()

    /** The tab, its page's fragment class and the factory of its button view. */
    fun getTabInfo(): MainTabInfo = getTabConfig()

    fun getTabConfig(): MainTabInfo = getFragmentInfo()

    fun getFragmentInfo(): MainTabInfo = getTabInfo()

    /** Called when the main screen's bar is shown in [activity]. */
    fun onAttach(activity: AppCompatActivity) {}

    /** Called with [onAttach], to follow the risk state for the life of [activity]. */
    fun observeRisk(activity: AppCompatActivity) {}

    /** Called when the bar of [activity] goes away. */
    fun onDetach(activity: AppCompatActivity) {}

    /** Shows this provider's tab in the bar of [activity], in tab order. */
    fun onActivityShown(activity: Activity) {
        MainBottomEventBus.mainTabsFlow().update { tabs ->
            if (tabs.any { it.first == getTarget() }) tabs else (tabs + getTabInfo()).sortedBy { it.first.order() }
        }
    }

    /** Hides this provider's tab from the bar of [activity]. */
    fun onActivityHidden(activity: Activity) {
        MainBottomEventBus.mainTabsFlow().update { tabs -> tabs.filter { it.first != getTarget() } }
    }
}

/** Other names the tab modules give [BottomTabProvider]. */
typealias IBottomTabProvider = BottomTabProvider
typealias BottomTabEntry = BottomTabProvider
typealias BottomTab = BottomTabProvider
