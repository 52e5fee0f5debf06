/*
 * Loads the signed-in user's coins redeem history in pages of ten for a PagedLoader, turning each
 * entry into an AppConstants list item. Both load paths share fetchHistory, which derives the page
 * number from pageState's next-page marker and writes the fetched page back into it. dispose runs
 * the base cleanup and then resets pageState.
 */
package com.altezo.official.module.fission_impl.coins.point_detail

import outcome.ErrorResult
import history.HistoryRequest
import redeem.RedeemResponse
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

class PointRedeemViewModel : PageViewModel() {

    companion object {
        private const val REQUEST_DATA_COUNT = 10
    }

    /**
     * Evaluated on the first read of transmit; a missing bundle or a null parse result both yield
     * the "unknown" transmit.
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

    /**
     * Pagination handler. 10 items in page; a shorter page ends loading more.
     */
    val pageState: PagedLoader<Item> = PagedLoader(
        viewModelScope,
        this::request,
        this::requestMore
    )

    val transmit: IBuriedPointTransmit by transmitLazy

    override fun dispose() {
        super.dispose()
        pageState.reset(true)
    }


    suspend fun request(noUse: Boolean): PageResult<Item> {
        return fetchHistory(loadMore = false)
    }

    private suspend fun requestMore(): PageResult<Item> {
        return fetchHistory(loadMore = true)
    }

    private suspend fun fetchHistory(loadMore: Boolean): PageResult<Item> {
        // Returns code 404 without making a request when no user session is present.
        val uid = SessionHolder.instance.userSession().value ?: return PageResult(
            404,
            null
        )
        // pager is 1 on the first load; when loading more it is the stored marker plus one, so "2"
        // becomes 3, and "" falls back to 1 and becomes 2.
        var pager = 1
        if (loadMore) {
            try {
                pager = pageState.nextPage.toInt()
            } catch (err: Exception) {
                // no-op
            }
            pager++
        }
        val pair = HistoryRepository.instance.loadRedeemHistory(
            HistoryRequest(
                "coins_redeem_history",
                "coins_redeem_history",
                "coins_redeem_history"
            ),
            uid,
            REQUEST_DATA_COUNT,
            pager
        )
        val response = pair.takeIf {
            it.first is ErrorResult
        }
        if (response != null) {
            val history = (response.second as RedeemResponse?)?.items
            val count = history?.size ?: 0
            // A full page of 10 stores its page number; 0 to 9 items, or a null item list, stores
            // "" as the end marker.
            this.pageState.setNextPage(if (count < REQUEST_DATA_COUNT) "" else pager.toString())
            return PageResult(
                200, history?.map { AppConstants(it) }
            )
        } else {
            // Results outside the branch above return code 405 with no items.
            return PageResult(405, null)
        }
    }

}
