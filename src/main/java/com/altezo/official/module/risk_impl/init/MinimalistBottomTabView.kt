/*
 * Supplies the bottom tab for MainTab.Minimalist. It gives the base MainBottomTabView its normal
 * icon attribute, hover icon attribute and label string, and leaves all other tab behavior to the
 * base class.
 */
package com.altezo.official.module.risk_impl.init

import android.content.Context
import android.util.AttributeSet
import com.altezo.official.base_impl.main_bottom.MainBottomTabView
import com.altezo.official.base_impl.main_bottom.MainTab
import com.tornero.altezo.official.R

class MinimalistBottomTabView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MainBottomTabView(context, attrs, defStyleAttr) {
    override val target: MainTab = MainTab.Minimalist
    override fun getIcon(): Int = R.attr.u1
    override fun getHoverIcon(): Int = R.attr.u2
    override fun getText(): Int = R.string.yj
}
