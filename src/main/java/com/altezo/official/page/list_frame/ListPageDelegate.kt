package com.altezo.official.page.list_frame

import android.view.View
import androidx.lifecycle.MutableLiveData
import contentsource.ContentSource

/**
 * The view model of a list page: it loads the rows ([fetchItems], then [loadMoreItems]; null is a
 * failed load) that the page's [ListFrame] shows, and keeps the states the page shows around them.
 */
interface ListPageDelegate<T : ListItem> {

    suspend fun fetchItems(): MutableList<T>?

    suspend fun loadMoreItems(): MutableList<T>?

    fun getContentSource(): ContentSource?

    fun getError(): MutableLiveData<Boolean>

    fun getItems(): MutableLiveData<List<ListItem>>

    /** The rows the frame shows, after each load. */
    fun getListItems(): MutableLiveData<List<ListItem>>

    fun getIsEmpty(): MutableLiveData<Boolean>

    fun getLoadingMore(): MutableLiveData<Boolean>

    fun getSubmitting(): MutableLiveData<Boolean>

    fun getEnabled(): MutableLiveData<Boolean>

    fun getShowFooter(): MutableLiveData<Boolean>

    fun getToast(): MutableLiveData<Boolean>

    fun getButtonEnabled(): MutableLiveData<Boolean>

    fun getTotalCount(): MutableLiveData<Int>

    fun getCheckedCount(): MutableLiveData<Int>

    fun getLimitCount(): MutableLiveData<Int>

    fun getListFrame(): ListFrame?

    fun setListFrame(frame: ListFrame?)

    fun getKeyword(): String

    /** Loads the first page into the frame, once the page has one. */
    fun loadData() {
        getListFrame()?.reload()
    }

    fun onItemClick(view: View, item: T?) {}

    /** Hands a load's state to the page: the rows, whether it failed or came empty. */
    fun onFrameState(state: ListFrame.State) {
        getLoadingMore().value = state.loading && !state.refresh
        if (state.loading) return
        getError().value = state.items == null && state.total == 0
        getIsEmpty().value = state.items != null && state.total == 0
        getListFrame()?.let { getListItems().value = it.getItems().toList() }
    }
}
