/*
 * Bottom navigation tab bound to MainTab.Shorts, giving the shared MainBottomTabView the theme
 * attributes for its normal and hover icons and the string resource for its label.
 */
package com.altezo.official.module.shorts_impl.init

import android.content.Context
import android.util.AttributeSet
import com.altezo.official.base_impl.main_bottom.MainBottomTabView
import com.altezo.official.base_impl.main_bottom.MainTab
import com.tornero.altezo.official.R

class ShortsBottomTabView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MainBottomTabView(context, attrs, defStyleAttr) {
    override val target: MainTab = MainTab.Shorts
    override fun getIcon(): Int = R.attr.ji
    override fun getHoverIcon(): Int = R.attr.jd
    override fun getText(): Int = R.string.yb
}
