package com.altezo.official.page.for_add_frame

import android.view.View
import androidx.lifecycle.MutableLiveData

/**
 * The view model of a page that lists items (options, settings) the user picks from: the items,
 * the ones picked, the page's title and styles, and what a tap on an item does. Pages name these
 * in several ways; each default hands on to the next, so whichever one a page overrides answers.
 */
interface AddFrameBinder<T> {

    val settingsItems: MutableLiveData<List<T>>? get() = null

    val itemsLiveData: MutableLiveData<List<T>>? get() = null

    val selectedItems: MutableLiveData<Set<T>>? get() = null

    val selectedItemsLiveData: MutableLiveData<Set<T>>? get() = null

    val filterListLiveData: MutableLiveData<List<T>> get() = MutableLiveData()

    val selectedSetLiveData: MutableLiveData<Set<T>> get() = MutableLiveData()

    fun getOptionsLiveData(): MutableLiveData<List<T>>? = null

    fun dataList(): MutableLiveData<List<T>>? = null

    /** The items the page shows. */
    fun items(): MutableLiveData<List<T>> =
        settingsItems ?: itemsLiveData ?: getOptionsLiveData() ?: dataList() ?: filterListLiveData

    fun getTitleRes(): Int = titleRes()

    fun titleRes(): Int = getTitleResId()

    fun getTitleResId(): Int = 0

    fun getSubtitleResId(): Int = 0

    fun getPositiveResId(): Int = 0

    fun getNegativeResId(): Int = 0

    fun getStyleAttr(): Int = themeAttr()

    fun themeAttr(): Int = 0

    fun getPrimaryAttr(): Int = getStyleAttr()

    fun getSecondaryAttr(): Int = 0

    fun isBackEnabled(): Boolean = true

    fun getToolbarStyle(): Int = 0

    fun getStatusStyle(): Int = 0

    fun getSearchStyle(): Int = 0

    /** The user tapped [item]. */
    fun onItemClick(view: View, item: T?) = onOptionClick(view, item)

    fun onOptionClick(view: View, option: T?) = bindItem(view, option)

    fun bindItem(view: View, item: T?) {}
}
