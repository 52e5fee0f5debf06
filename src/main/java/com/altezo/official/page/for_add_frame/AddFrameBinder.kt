package com.altezo.official.page.for_add_frame

import android.view.View
import androidx.lifecycle.MutableLiveData

/**
 * The view model of a [PageAddFrameHost] page, or of an options sheet: its items (pages name the
 * list in several ways), the items chosen, the bar's title and styles, and a tap on an item. Where
 * several names stand for one thing, each default hands on to the next, so whichever one a page
 * overrides answers.
 */
interface AddFrameBinder<T> {

    val settingsItems: MutableLiveData<List<T>>? get() = null

    val itemsLiveData: MutableLiveData<List<T>>? get() = null

    val selectedItems: MutableLiveData<Set<T>>? get() = null

    val selectedItemsLiveData: MutableLiveData<Set<T>>? get() = null

    val accountList: MutableLiveData<List<T>>? get() = null

    val selectedAccounts: MutableLiveData<Set<T>>? get() = null

    val filterListLiveData: MutableLiveData<List<T>> get() = MutableLiveData()

    val selectedSetLiveData: MutableLiveData<Set<T>> get() = MutableLiveData()

    fun getOptionsLiveData(): MutableLiveData<List<T>>? = null

    fun getSelectedOptionsLiveData(): MutableLiveData<Set<T>>? = null

    val captionsLiveData: MutableLiveData<List<T>>? get() = null

    val selectedCaptionsLiveData: MutableLiveData<Set<T>>? get() = null

    fun dataList(): MutableLiveData<List<T>>? = null

    /** The items the page shows. */
    fun items(): MutableLiveData<List<T>>? = settingsItems ?: itemsLiveData ?: getOptionsLiveData() ?: captionsLiveData ?: dataList() ?: accountList

    fun getTitleRes(): Int = titleRes()

    fun titleRes(): Int = getTitleResId()

    fun getTitleResId(): Int = 0

    fun getSubtitleResId(): Int = 0

    val subtitleRes: Int get() = getSubtitleResId()

    val menuRes: Int get() = 0

    val emptyRes: Int get() = 0

    fun getPositiveResId(): Int = 0

    fun getNegativeResId(): Int = 0

    fun getStyleAttr(): Int = themeAttr()

    fun themeAttr(): Int = getThemeAttrId()

    fun getThemeAttrId(): Int = 0

    fun getPrimaryAttr(): Int = getStyleAttr()

    fun getSecondaryAttr(): Int = 0

    fun isBackEnabled(): Boolean = true

    fun getToolbarStyle(): Int = 0

    fun getStatusStyle(): Int = 0

    fun getSearchStyle(): Int = 0

    /** The user tapped [item]; options sheets name this onOptionClick. */
    fun onItemClick(view: View, item: T?) = onOptionClick(view, item)

    fun onOptionClick(view: View, option: T?) {}

    /** The user tapped [item]. */
    fun bindItem(view: View, item: T?) = onItemClick(view, item)
}
