/*
 * Supplies the Search bottom tab as a triple: the Search tab, SearchFragment as its page class,
 * and a factory that builds the bar button view from its argument.
 */
package com.altezo.official.module.search_impl.init

import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.base_impl.main_bottom.MainTabInfo
import com.altezo.official.module.bottom_tab_interface.BottomTabProvider
import com.altezo.official.module.search_impl.search.SearchFragment

/** Supplies the Search tab: its page and its bar button. */
object SearchAppCallback : BottomTabProvider {

    override fun getTarget() = MainTab.Search

    override fun getTabInfo(): MainTabInfo = Triple(getTarget(), SearchFragment::class.java) { SearchBottomTabView(it) }
}
