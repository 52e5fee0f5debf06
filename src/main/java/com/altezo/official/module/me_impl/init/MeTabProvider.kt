/*
 * Supplies the main screen's bar with the Me tab: its MainTab target, MeFragment as the page, and
 * a factory that builds the tab's view for an activity.
 */
package com.altezo.official.module.me_impl.init

import android.app.Activity
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.base_impl.main_bottom.MainTabInfo
import com.altezo.official.module.bottom_tab_interface.BottomTabProvider
import com.altezo.official.module.me_impl.MeFragment

/** The Me tab of the main screen's bar. */
class MeTabProvider : BottomTabProvider {

    override fun getTarget(): MainTab = MainTab.Me

    override fun getTabInfo(): MainTabInfo =
        Triple(getTarget(), MeFragment::class.java) { activity: Activity -> MeBottomTabView(activity) }
}
