package com.altezo.official.page.list_frame

import androidx.lifecycle.MutableLiveData
import datasource.ListDataSource
import pageloader.PageLoader

/** The page that shows a list's rows and loads them again on [refresh]. */
interface ListFrameHost {
    fun refresh()
}

/**
 * The view model of a list page whose page ([listFrame]) loads the rows: [loadInitial], then
 * [loadMore] when the list is scrolled to its end, and shows them with the states around them.
 */
interface ListFrameViewModel<T : ListItem> {
    var listFrame: ListFrameHost?
    val dataSource: ListDataSource?
    val pageLoader: PageLoader?
    /** The rows shown. */
    val listLiveData: MutableLiveData<List<ListItem>>
    /** The rows as the view model keeps them, changes applied. */
    val itemModelsLiveData: MutableLiveData<List<ListItem>>
    val pageRefresh: MutableLiveData<Boolean>
    val loadMoreEnabled: MutableLiveData<Boolean>
    val emptyLiveData: MutableLiveData<Boolean>
    /** The query of the next page. */
    var query: String
    val refreshingLiveData: MutableLiveData<Boolean>
    val loadingMoreLiveData: MutableLiveData<Boolean>
    val errorLiveData: MutableLiveData<Boolean>
    val emptyTextLiveData: MutableLiveData<Boolean>
    val titleResLiveData: MutableLiveData<Int>
    val subtitleResLiveData: MutableLiveData<Int>
    val loadingResLiveData: MutableLiveData<Int>
    val retryResLiveData: MutableLiveData<Int>

    suspend fun loadInitial(): MutableList<T>

    suspend fun loadMore(): MutableList<T>

    fun retry()

    fun refresh() {
        listFrame?.refresh()
    }
}
