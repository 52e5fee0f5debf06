/*
 * Defines the search entry of the main bottom bar, tying MainTab.Search to the icon and hover-icon
 * attributes and the label string that MainBottomTabView uses to draw the tab.
 */
package com.altezo.official.module.search_impl.init

import android.content.Context
import android.util.AttributeSet
import com.altezo.official.base_impl.main_bottom.MainBottomTabView
import com.altezo.official.base_impl.main_bottom.MainTab
import com.tornero.altezo.official.R

class SearchBottomTabView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MainBottomTabView(context, attrs, defStyleAttr) {
    override val target: MainTab = MainTab.Search
    override fun getIcon(): Int = R.attr.u9
    override fun getHoverIcon(): Int = R.attr.ja
    override fun getText(): Int = R.string.yt
}
