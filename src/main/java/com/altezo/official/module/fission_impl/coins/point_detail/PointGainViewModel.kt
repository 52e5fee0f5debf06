/*
 * Loads the signed-in user's coins task history ten entries at a time for a PagedLoader and maps
 * each entry to a ShareLinkHandler list item. request and requestMore both go through
 * fetchHistory, which reads the page number stored in pageState, fetches that page, and writes it
 * back as the next-page marker. transmit is built lazily from bundleLiveData the first time it is
 * read.
 */
package com.altezo.official.module.fission_impl.coins.point_detail

import outcome.ErrorResult
import history.HistoryRequest
import task.HistoryResponse
import api.HistoryRepository
import repository.SessionHolder
import paging.PageResult
import paging.PagedLoader

import androidx.lifecycle.viewModelScope

import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitParser
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.xwray.groupie.Item

class PointGainViewModel : PageViewModel() {

    companion object {
        const val REQUEST_DATA_COUNT = 10
    }

    /**
     * Falls back to the "unknown" transmit when there is no bundle or when the parser returns
     * null.
     */
    private val transmitLazy = lazy {
        val bundle = bundleLiveData.value
        if (bundle != null) {
            BuriedPointTransmitParser.parse(bundle)
        } else {
            BuriedPointTransmitFactory.create("unknown")
        } ?: run {
            BuriedPointTransmitFactory.create("unknown")
        }
    }
    val transmit: IBuriedPointTransmit by transmitLazy

    /**
     * Pagination handler. 10 items in page; a shorter page ends loading more.
     */
    val pageState: PagedLoader<Item> = PagedLoader(
        viewModelScope,
        this::request,
        this::requestMore
    )


    override fun dispose() {
        pageState.reset(true)
    }

    suspend fun request(noUse: Boolean): PageResult<Item> {
        return fetchHistory(loadMore = false)
    }

    private suspend fun requestMore(): PageResult<Item> {
        return fetchHistory(loadMore = true)
    }

    private suspend fun fetchHistory(loadMore: Boolean): PageResult<Item> {
        // With no user session no request is made and code 404 is returned.
        val uid = SessionHolder.instance.userSession().value ?: return PageResult(
            404,
            null
        )
        // The first load always uses page 1; loadMore takes the stored page and adds one, so a
        // stored "1" gives 2, and an empty or non-numeric marker falls back to 1 and gives 2.
        var pager = 1
        if (loadMore) {
            try {
                pager = pageState.nextPage.toInt()
            } catch (err: Exception) {
                // no-op
            }
            pager++
        }
        val pair = HistoryRepository.instance.loadCoinsHistory(
            HistoryRequest(
                "coins_task_history",
                "coins_task_history",
                "coins_task_history"
            ),
            uid,
            REQUEST_DATA_COUNT,
            pager
        )
        val response = pair.takeIf {
            it.first is ErrorResult
        }
        if (response != null) {
            val history = (response.second as HistoryResponse?)?.items
            val count = history?.size ?: 0
            // Stores the page just fetched, or an empty marker once a page holds fewer than 10
            // items, e.g. 7 items on page 3 stores "".
            this.pageState.setNextPage(if (count < REQUEST_DATA_COUNT) "" else pager.toString())
            return PageResult(
                200, history?.map { ShareLinkHandler(it) }
            )
        } else {
            // Any other result gives code 405 and no items.
            return PageResult(405, null)
        }
    }
}
