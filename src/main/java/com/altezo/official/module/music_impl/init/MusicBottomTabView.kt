/*
 * Supplies the music entry of the main bottom navigation bar: it binds the base tab view to
 * MainTab.Music and hands it the theme attribute ids for the normal and hover icons plus the
 * string resource for the label.
 */
package com.altezo.official.module.music_impl.init

import android.content.Context
import android.util.AttributeSet

import com.altezo.official.base_impl.main_bottom.MainBottomTabView
import com.altezo.official.base_impl.main_bottom.MainTab
import com.tornero.altezo.official.R

/**
 * Music page bottom navigation tab View
 */
class MusicBottomTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MainBottomTabView(context, attrs, defStyleAttr) {

    override val target: MainTab get() {
        return MainTab.Music
    }

    override fun getIcon(): Int {
        return R.attr.u7
    }

    override fun getHoverIcon(): Int {
        return R.attr.u8
    }

    override fun getText(): Int {
        return R.string.yf
    }
}
