/*
 * Bottom-tab view for the Library tab that supplies the target tab, normal and hover icon
 * attributes, and a label that picks one of two string resources depending on
 * BuildConfig.IS_PRIMA.
 */
package com.altezo.official.module.user_assets_impl.init

import android.content.Context
import android.util.AttributeSet
import com.altezo.official.base_impl.main_bottom.MainBottomTabView
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.multipack.BuildConfig
import com.tornero.altezo.official.R

class LibraryBottomTabView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MainBottomTabView(context, attrs, defStyleAttr) {

    override val target = MainTab.Library
    override fun getIcon() = R.attr.u3
    override fun getHoverIcon() = R.attr.u4
    override fun getText() = if (BuildConfig.IS_PRIMA) R.string.yx else R.string.yg

}
