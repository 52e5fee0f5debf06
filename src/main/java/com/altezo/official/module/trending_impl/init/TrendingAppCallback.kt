/*
 * Gives the bottom bar its Trending entry: the tab key, the page class, and a factory that builds
 * the bar button from its argument.
 */
package com.altezo.official.module.trending_impl.init

import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.base_impl.main_bottom.MainTabInfo
import com.altezo.official.module.bottom_tab_interface.BottomTabProvider
import com.altezo.official.module.trending_impl.parent.TrendingParentFragment

/** Supplies the Trending tab: its page and its bar button. */
object TrendingAppCallback : BottomTabProvider {

    override fun getTarget() = MainTab.Trending

    /**
     * The Triple holds, in order, the tab key from getTarget, the page class and the button
     * factory.
     */
    override fun getTabInfo(): MainTabInfo = Triple(getTarget(), TrendingParentFragment::class.java) { TrendingBottomTabView(it) }
}
