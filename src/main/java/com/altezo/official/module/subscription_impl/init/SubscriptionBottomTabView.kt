/*
 * Supplies the Subscription entry of the main bottom bar, giving MainBottomTabView its target tab
 * and its icon, hover icon and text resources.
 */
package com.altezo.official.module.subscription_impl.init

import android.content.Context
import android.util.AttributeSet
import com.altezo.official.base_impl.main_bottom.MainBottomTabView
import com.altezo.official.base_impl.main_bottom.MainTab
import com.tornero.altezo.official.R

/**
 * Subscription bottom tab
 */
class SubscriptionBottomTabView (
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MainBottomTabView(context, attrs, defStyleAttr) {

    override val target: MainTab = MainTab.Subscription

    /**
     * Both icon getters return theme attribute IDs rather than drawable IDs.
     */
    override fun getIcon(): Int = R.attr.jr

    override fun getHoverIcon(): Int = R.attr.jq

    override fun getText(): Int = R.string.yv
}
