package com.altezo.official.module.settings_impl

import android.view.View
import com.altezo.official.module.settings_impl.bean.IItemBean

/**
 * What a settings list page hears from its rows: a tap first remembers the row
 * ([rememberSelection], where the pages act on it), then reports it ([onItemClick], true when the
 * page used it). The page's title is named in several ways.
 */
interface ItemClickCallback {

    fun rememberSelection(view: View, position: Int, item: IItemBean) {}

    fun onItemClick(view: View, position: Int, item: IItemBean): Boolean = false

    fun getTitleRes(): Int = 0
}
