package com.altezo.official.page.for_add_frame

import android.view.View
import androidx.lifecycle.MutableLiveData

/**
 * The view model of a page that lists options the user picks from: the options, the picked ones,
 * and what a tap on one does. A page that lists nothing keeps the defaults.
 */
interface AddFrameBinder<T> {
    val filterListLiveData: MutableLiveData<List<T>> get() = MutableLiveData()

    val selectedSetLiveData: MutableLiveData<Set<T>> get() = MutableLiveData()

    /** The user tapped [item]. */
    fun bindItem(view: View, item: T?) {}
}
