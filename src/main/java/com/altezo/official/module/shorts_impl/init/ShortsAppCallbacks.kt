/*
 * Registers the Shorts tab with the main screen's bar: getTabInfo pairs MainTab.Shorts with
 * ShortsFragment and a factory that builds ShortsBottomTabView for an activity. The private
 * constructor makes the companion's instance the only one.
 */
package com.altezo.official.module.shorts_impl.init

import android.app.Activity
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.base_impl.main_bottom.MainTabInfo
import com.altezo.official.module.bottom_tab_interface.BottomTabProvider
import com.altezo.official.module.shorts_impl.ShortsFragment

/** The Shorts module's registration: its tab of the main screen's bar. */
class ShortsAppCallbacks private constructor() : BottomTabProvider {

    override fun getTarget(): MainTab = MainTab.Shorts

    override fun getTabInfo(): MainTabInfo =
        Triple(getTarget(), ShortsFragment::class.java) { activity: Activity -> ShortsBottomTabView(activity) }

    companion object {
        @JvmStatic
        val instance = ShortsAppCallbacks()
    }
}
