/*
 * A bottom-navigation tab bound to MainTab.Trending that gives MainBottomTabView the icons and
 * label it draws.
 */
package com.altezo.official.module.trending_impl.init

import android.content.Context
import android.util.AttributeSet
import com.altezo.official.base_impl.main_bottom.MainBottomTabView
import com.altezo.official.base_impl.main_bottom.MainTab
import com.tornero.altezo.official.R

/**
 * JvmOverloads generates the constructor overloads that layout inflation calls.
 */
class TrendingBottomTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MainBottomTabView(context, attrs, defStyleAttr) {

    override val target: MainTab = MainTab.Trending
    /**
     * Both icons are theme attribute references, not drawable ids.
     */
    override fun getIcon(): Int = R.attr.uy
    override fun getHoverIcon(): Int = R.attr.u0
    override fun getText(): Int = R.string.yn
}
