/*
 * Offers the Coins tab to the main screen as a triple: the tab itself, CoinsFragment as its page,
 * and a factory that makes the tab's view for a given activity.
 */
package com.altezo.official.module.fission_impl.init

import android.app.Activity
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.base_impl.main_bottom.MainTabInfo
import com.altezo.official.module.bottom_tab_interface.BottomTabProvider
import com.altezo.official.module.fission_impl.coins.CoinsFragment

/** Registers the fission module's Coins tab in the main screen's bar. */
class FissionRegistrar : BottomTabProvider {

    override fun getTarget(): MainTab = MainTab.Coins

    override fun getTabInfo(): MainTabInfo =
        Triple(getTarget(), CoinsFragment::class.java) { activity: Activity -> CoinsBottomTabView(activity) }
}
