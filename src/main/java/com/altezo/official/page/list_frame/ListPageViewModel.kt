package com.altezo.official.page.list_frame

import android.view.View
import androidx.lifecycle.MutableLiveData
import listconfig.ListConfig

/**
 * The view model of a list page that asks for its rows ([onRequestData], then
 * [onRequestMoreData]; null is a failed load) and keeps the states shown around them.
 */
interface ListPageViewModel<T : ListItem> {
    var listDelegate: ListPageDelegate<*>?
    val listConfig: ListConfig<*>?
    val listData: MutableLiveData<List<ListItem>>
    val appendData: MutableLiveData<List<ListItem>>
    val refreshing: MutableLiveData<Boolean>
    val loadingMore: MutableLiveData<Boolean>
    val noMoreData: MutableLiveData<Boolean>
    val showLoading: MutableLiveData<Boolean>
    val showError: MutableLiveData<Boolean>
    val showEmpty: MutableLiveData<Boolean>
    val showContent: MutableLiveData<Boolean>
    val tipTitle: MutableLiveData<Int>
    val tipMessage: MutableLiveData<Int>
    val tipButtonText: MutableLiveData<Int>

    suspend fun onRequestData(): List<T>?

    suspend fun onRequestMoreData(): List<T>?

    fun onItemSelected(view: View, item: T?)

    /** Loads the rows again: the delegate's list, where the page handed one. */
    fun reload()

    fun refresh() {
        listDelegate?.loadData()
    }
}
