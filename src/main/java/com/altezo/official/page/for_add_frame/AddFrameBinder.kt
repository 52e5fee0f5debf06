package com.altezo.official.page.for_add_frame

import android.view.View
import androidx.lifecycle.MutableLiveData

/**
 * The view model of a [PageAddFrameHost] page: its items (pages name the list in several ways),
 * the items chosen, the bar's title and styles, and a tap on an item.
 */
interface AddFrameBinder<T> {

    val settingsItems: MutableLiveData<List<T>>? get() = null

    val itemsLiveData: MutableLiveData<List<T>>? get() = null

    val selectedItems: MutableLiveData<Set<T>>? get() = null

    val selectedItemsLiveData: MutableLiveData<Set<T>>? get() = null

    val filterListLiveData: MutableLiveData<List<T>> get() = MutableLiveData()

    val selectedSetLiveData: MutableLiveData<Set<T>> get() = MutableLiveData()

    /** The items the page shows. */
    fun items(): MutableLiveData<List<T>>? = settingsItems ?: itemsLiveData

    fun getTitleRes(): Int = 0

    fun getStyleAttr(): Int = 0

    fun getPrimaryAttr(): Int = getStyleAttr()

    fun getSecondaryAttr(): Int = 0

    fun isBackEnabled(): Boolean = true

    fun getToolbarStyle(): Int = 0

    fun getStatusStyle(): Int = 0

    fun getSearchStyle(): Int = 0

    fun onItemClick(view: View, item: T?) {}

    /** The user tapped [item]. */
    fun bindItem(view: View, item: T?) {}
}
