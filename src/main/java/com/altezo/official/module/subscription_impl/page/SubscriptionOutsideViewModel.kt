/*
 * Loads the subscription page's list through a PagedLoader. request builds the first page by
 * fetching the card header and the first feed page at the same time in viewModelScope, then
 * merging them; requestMore fetches later feed pages. fetchFeed saves each response's next-page
 * tag in the pager before turning feed entries into items, so a later page can only be requested
 * after an earlier fetch has set that cursor. dispose calls the pager's load with true after the
 * base cleanup.
 */
package com.altezo.official.module.subscription_impl.page

import androidx.lifecycle.viewModelScope
import api.ApiManager
import card.SubscriptionOutsideCardDataSource
import converter.ItemConverter
import datasource.ShareMyselfDataSource
import executor.PlaybackStrategyExecutor
import header.SubscriptionCardItem
import header.SubscriptionCardsHeader
import paging.PageResult
import paging.PagedLoader
import com.altezo.official.base_impl.PageType
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.xwray.groupie.Item
import kotlinx.coroutines.async
import strategy.PlaybackStrategyFactory
import track.TrackInfoFeedBuilder

class SubscriptionOutsideViewModel : PageViewModel() {
    private val buriedPoint: IBuriedPointTransmit =
        BuriedPointTransmitFactory.create("subscription", "subscription")

    val pager: PagedLoader<Item> = PagedLoader(
        viewModelScope,
        ::request,
        ::requestMore
    )

    override fun dispose() {
        super.dispose()
        pager.load(true)
    }

    private suspend fun request(refresh: Boolean): PageResult<Item> {
        // Cleared first so the header built below starts from an empty card cache.
        SubscriptionCardItem.cache().clear()
        // Placeholder status until the feed request answers
        var videoCode = 4040404
        // Both requests start before either is awaited, so the feed call and the card call
        // overlap.
        val videoDeferred = viewModelScope.async {
            fetchFeed(paging = "").apply {
                videoCode = code()
            }.data()
        }
        // Placeholder status until the card header request answers
        var headerCode = 4040404
        val headerDeferred = viewModelScope.async {
            val s_card = ApiManager.subscriptionApi().getCards()
            headerCode = s_card.code()
            val result = s_card.data()
            result?.cards()?.map {
                SubscriptionOutsideCardDataSource(it)
            }?.map {
                SubscriptionCardItem(it)
            }?.takeIf { it.isNotEmpty() }?.let { SubscriptionCardsHeader(it) }
        }

        val header = headerDeferred.await()
        val dataList = videoDeferred.await()

        // The feed's status is reported when it succeeded, otherwise the header's
        val code = videoCode.takeIf { it == 200 } ?: headerCode
        // The list is null only when both parts are null; otherwise the header comes first, so a
        // header and 10 feed items make 11 entries.
        return if (header == null && dataList == null) PageResult(code, null)
        else PageResult(code, mutableListOf<Item>().apply {
            header?.let { add(it) }
            dataList?.let { addAll(it) }
        })
    }

    private suspend fun requestMore(): PageResult<Item> {
        // The cursor comes from the previous fetchFeed, which stored it in the pager.
        return fetchFeed(paging = pager.nextPage())
    }

    private suspend fun fetchFeed(paging: String): PageResult<Item> {
        val s_video = ApiManager.subscriptionApi().getFeed(paging)
        val code = s_video.code()
        val result = s_video.data()
        // A missing response body sets an empty cursor.
        val pageTag = result?.nextPage() ?: ""
        pager.setNextPage(pageTag)
        val dataList = result?.items()
        val buildMap = TrackInfoFeedBuilder.create(PageType.Subscription)
        val video_source = PlaybackStrategyFactory.create(PageType.Subscription)
        // Runs once per fetched page, before items are built, and only when the strategy is
        // enabled.
        if (video_source.isEnabled()) {
            PlaybackStrategyExecutor.execute(video_source, PageType.Subscription)
        }
        return PageResult(code, dataList?.map {
            // Convert each feed entry into a list item
            ItemConverter.convert(
                buildMap,
                ShareMyselfDataSource(it),
                this@SubscriptionOutsideViewModel.buriedPoint,
                video_source
            )
        })
    }
}
