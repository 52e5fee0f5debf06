/*
 * Drives a paged watch-history list whose first page starts with a keyword search row. PagedLoader
 * calls request for a first page and requestMore for later ones, and both run fetchPage. fetchPage
 * loads from the history source using the shared query and the pager's cursor, stores the next
 * cursor, and builds one Section per dated group. The search row's callback writes a new query and
 * refreshes the pager, so that keyword governs every later load. A video's More element opens a
 * popup whose remove callback runs the REMOVE action and then notifies itemClickListener.
 */
package com.altezo.official.module.history_impl.page.history_inside.list

import actionlookup.VideoActions
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import actionoption.BusinessActionItem
import com.altezo.official.base_impl.PageType
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.history_impl.page.history_inside.option.HistoryInsideOptions
import com.altezo.official.module.history_interface.PopupMenuHelper
import com.altezo.official.multipack.MultipackContext
import com.tornero.altezo.official.R
import com.xwray.groupie.Group
import com.xwray.groupie.Section
import header.PlaylistHeaderProvider
import header.PlaylistHeaderUi
import historyitem.HistoryDateItem
import historyitem.HistoryDividerItem
import historyitem.HistoryEmptyItem
import historyitem.HistoryErrorItem
import historyitem.HistorySearchItem
import historysource.HistorySourceProvider
import historytracker.HistoryLoadTracker
import itemmode.VideoItemMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import paging.PageResult
import paging.PagedLoader
import paging.PageState
import util.ResourceUtils
import entity.PlaylistVideoDto
import videobean.VideoBean
import videoclick.ShareMyselfDataSource
import videoitem.VideoItemFactory
import videostyle.VideoItemStyle

/**
 * History list page with a keyword search header.
 */
class HistoryInsideListViewModel : PageViewModel(), PlaylistHeaderProvider {

    /** Invoked by the header's click listener */
    var refreshCallback: (() -> Unit)? = null

    /** Called on the main thread after an item was removed */
    var itemClickListener: ((PlaylistVideoDto) -> Unit)? = null

    /** Actions delivered with the first page */
    var prevPage: BusinessActionItem? = null
        private set
    var nextPage: BusinessActionItem? = null

    override val viewState: PlaylistHeaderUi = ViewStateHolder(this)

    override val multipackContext: MultipackContext
        get() = viewState as MultipackContext

    /**
     * Disposal asks the pager for a forced refresh, and query is left as it is, so any reload uses
     * the last keyword.
     */
    override fun dispose() {
        pager.refresh(true)
    }

    private val options = HistoryInsideOptions()

    /** Buried-point transmit shared by the list items */
    val transmit: IBuriedPointTransmit = BuriedPointTransmitFactory.create(
        PageType.HistoryInside.key(),
    )

    /**
     * request serves first-page loads and requestMore serves later pages; fetchPage reads and
     * writes the pager's cursor.
     */
    val pager: PagedLoader<Group> = PagedLoader(
        viewModelScope,
        ::request,
        ::requestMore,
    )

    /**
     * Taken from the pager once, at construction.
     */
    var resultFlow: MutableSharedFlow<PageState<Group>> = pager.flow()
        private set

    /**
     * Current search keyword.
     */
    private var query: String = ""

    /**
     * The refresh flag is ignored; every first-page load starts from an empty cursor.
     */
    internal suspend fun request(refresh: Boolean): PageResult<Group> {
        return fetchPage(false)
    }

    internal suspend fun requestMore(): PageResult<Group> {
        return fetchPage(true)
    }

    /**
     * Only resets the field without reloading; the empty keyword takes effect on the next pager
     * refresh.
     */
    fun clearQuery() {
        this.query = ""
    }

    internal suspend fun fetchPage(
        isLoadMore: Boolean,
    ): PageResult<Group> {
        // The keyword is read once, so the tracker, the request and the search row share one value
        // even if search changes query during the load.
        val keyword = this.query
        val funnel = HistoryLoadTracker(if (isLoadMore) "more" else "first", keyword)
            .also { it.start() }
        val response = HistorySourceProvider.historySource()
            .loadHistory(keyword, if (isLoadMore) pager.cursor() else "")
        val errorCode = response.code
        val data = response.data

        // Only a first page replaces prevPage, nextPage and the header visibility; load-more pages
        // leave them untouched.
        if (!isLoadMore) {
            prevPage = data?.prevPage
            nextPage = data?.nextPage
            viewState.visibility.setValue(R.attr.jl)
        }
        // Missing data or a missing nextCursor stores an empty cursor, and this happens even when
        // the response code is not 200.
        pager.setCursor(data?.nextCursor ?: "")

        // Each section is destructured into title, history and playlist. For example, two playlist
        // entries and three history videos give six items: a date row, one playlist item, three
        // video items and a divider. Null data leaves sectionList null.
        val sectionList = data?.sections?.map { (title, history, playlist) ->
            Section().apply {
                add(HistoryDateItem(title))
                // All playlist entries of a section go into a single playlist item that uses the
                // same video callback.
                if (playlist.isNotEmpty()) {
                    add(
                        VideoItemFactory.createPlaylistItem(
                            null,
                            VideoItemStyle.YTB_SMALL,
                            playlist.map { VideoBean(it as PlaylistVideoDto) },
                            transmit,
                            this@HistoryInsideListViewModel::videoEvent,
                            null
                        )
                    )
                }
                for (item in history.map { VideoBean(it) }) {
                    add(
                        VideoItemFactory.createVideoItem(
                            VideoItemStyle.YTB_SMALL,
                            item,
                            transmit,
                            VideoItemMode.NONE,
                            this@HistoryInsideListViewModel::videoEvent
                        )
                    )
                }
                add(HistoryDividerItem())
            }
        }

        // On a first page with no sections, a 200 code adds an empty placeholder and any other
        // code adds an error placeholder. A load-more page with no sections adds nothing, so its
        // list is empty.
        val combinedList = mutableListOf<Group>().apply {
            // The search header is only shown on the first page
            if (!isLoadMore) {
                add(HistorySearchItem(keyword, this@HistoryInsideListViewModel::search))
            }
            when {
                !sectionList.isNullOrEmpty() -> addAll(sectionList)
                !isLoadMore -> add(
                    if (errorCode == 200) {
                        HistoryEmptyItem(keyword)   // empty history
                    } else {
                        HistoryErrorItem(keyword) // error placeholder
                    }
                )
            }
        }

        // Any code other than 200 counts as a failure; otherwise the tracker gets the number of
        // sections, or 0 for null data.
        if (errorCode != 200) {
            funnel.onFailed()
        } else {
            funnel.onSuccess(sectionList?.size ?: 0)
        }
        // The page result always carries 200, so a failed load shows only as the error placeholder
        // built above.
        return PageResult(200, combinedList)
    }

    /**
     * Handle search-header callback.
     * Update query and reload first page.
     */
    private fun search(query: String) {
        // The query is set before the refresh so that the reloaded first page uses it.
        this.query = query
        pager.refresh(true)
    }

    private fun videoEvent(
        element: ShareMyselfDataSource,
        view: android.view.View,
        item: VideoBean,
        i: Int,
        transmit: IBuriedPointTransmit
    ): Boolean {
        // Returns true only for the More element; every other element returns false.
        if (element == ShareMyselfDataSource.More) {
            PopupMenuHelper.more().show(view, item as PlaylistVideoDto, RemoveAction(item), transmit.cloneAll())
            return true
        }
        return false
    }

    /**
     * Handed to the popup as its remove callback, and bound to the bean it was created for.
     */
    inner class RemoveAction(private val bean: VideoBean): () -> kotlin.Unit {
        override fun invoke() {
            launchRemove()
        }

        fun launchRemove() {
            viewModelScope.launch {
                // The listener fires only when removeItem returns true; false or null does
                // nothing.
                if (removeItem(bean as PlaylistVideoDto) == true) {
                    withContext(Dispatchers.Main) {
                        itemClickListener?.invoke(bean as PlaylistVideoDto)
                    }
                }
            }
        }
    }

    /**
     * Remove single item.
     */
    internal suspend fun removeItem(bean: PlaylistVideoDto?): Boolean? {
        // Returns false when the bean has no REMOVE action; otherwise it returns whatever the
        // options return.
        val action = VideoActions.find(bean, "REMOVE") ?: return false
        return options.execute(action)
    }

    /**
     * Header UI state.
     *
     * @property model owner ViewModel for retry
     */
    class ViewStateHolder(private val model: HistoryInsideListViewModel) : PlaylistHeaderUi {
        override val iconRes = MutableLiveData(R.attr.ui)
        override val titleText = MutableLiveData(ResourceUtils.getString(R.string.au1))
        override val visibility: MutableLiveData<Int> = MutableLiveData(android.view.View.VISIBLE)
        /**
         * The retry click forwards to refreshCallback and does nothing while that is null.
         */
        override val retryClick = MutableLiveData<(View) -> Unit>(RetryClickListener(model))

        /**
         * Retry callback.
         *
         * @property model owner ViewModel
         */
        class RetryClickListener(private val model: HistoryInsideListViewModel) : (View) -> Unit {
            override fun invoke(view: View) {
                model.refreshCallback?.invoke()
            }
        }
    }

}
