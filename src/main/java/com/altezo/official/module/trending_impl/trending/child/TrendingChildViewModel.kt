/*
 * Backs one paged tab of the trending screen. Its settings come from the fragment bundle, and
 * pagingSource pulls pages through request. Each request picks a source: search results when
 * cacheKey is "trending#first" and RiskManager.isRisky() is true, otherwise the feed repository.
 * It then turns the videos into list items and runs three insertion passes over them in order.
 * Items built here and by the video inserter send clicks to videoEvent, which opens an insert
 * dialog. Bundle-backed fields are lazy, so the bundle is read only on first use, not at
 * construction.
 */
package com.altezo.official.module.trending_impl.trending.child

import android.view.View

import androidx.lifecycle.viewModelScope

import paging.PageResult
import paging.PagedLoader

import clicklistener.VideoClickElement

import listbean.VideoBean

import feedconfig.FeedConfig as ItemCache
import configprovider.FeedConfigProvider as ItemCacheStore
import configtracker.FeedConfigTracker as ItemCacheReporter
import itemcache.ItemCacheProvider as CardConfigProvider
import dialog.DialogShowInsertTask
import adinserter.insertRelatedItems
import util.getAppCompatActivity
import videoinserter.insertVideos
import itemfactory.ItemFactory as VideoItemFactory

import com.altezo.official.base_impl.FeedConfig
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.base_impl.mvvm.bundle
import com.altezo.official.base_impl.PageType
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.operative_banner_interface.insertOperativeBanner
import com.altezo.official.module.risk_interface.RiskManager
import com.altezo.official.module.search_interface.SearchService
import com.altezo.official.module.video_insert_interface.InsertSource
import com.xwray.groupie.Item

import feed.FeedManager
import feedrequest.ReadRequest as FirstFeedRequest
import feedrequest.WriteRequest as NextFeedRequest

import entity.PlaylistVideoDto

class TrendingChildViewModel : PageViewModel() {
    /**
     * getString returns null for a missing key, so !! throws when the bundle or any of these
     * string keys is absent. getInt for position gives 0 instead, so position throws only when the
     * bundle itself is null.
     */
    val params: String by lazy { bundle.value?.getString("params")!! }
    val tabTag: String by lazy { bundle.value?.getString("tabTag")!! }
    val cacheKey: String by lazy { bundle.value?.getString("cacheKey")!! }
    val position: Int by lazy { bundle.value?.getInt("position")!! }
    val flag: String by lazy { bundle.value?.getString("flag")!! }
    private val pageKey: String = PageType.TrendingChild.key()

    private fun videoEvent(
        element: VideoClickElement,
        view: View,
        video: VideoBean,
        index: Int,
        transmit: IBuriedPointTransmit
    ): Boolean {
        // Only a click on the whole item is handled. It needs an AppCompatActivity behind the
        // view's context and returns false without one; otherwise the result of
        // DialogShowInsertTask.show is passed back as-is.
        when (element) {
            VideoClickElement.Item -> {
                val fragmentManager =
                    view.context.getAppCompatActivity()?.supportFragmentManager ?: return false
                return DialogShowInsertTask.show(
                    fragmentManager,
                    false,
                    transmit,
                    flag,
                    videoItem = video as PlaylistVideoDto
                )
            }

            else -> return false
        }
    }

    /**
     * Lazy because it needs tabTag from the bundle. The same instance is shared by the item
     * factory and by every insertion pass.
     */
    private val transmit: IBuriedPointTransmit by lazy {
        BuriedPointTransmitFactory.create(pageKey, tabTag)
    }

    /**
     * Each load calls request, and onPageCreate starts the first one with true.
     */
    val pagingSource: PagedLoader<Item> = PagedLoader(viewModelScope, ::request, null)

    private val category = "game"

    private val searchSource = "Search#trending"

    private val feedConfig by lazy {
        FeedConfig(1, "trending", "trending", position, tabTag, tabTag, flag)
    }

    private var firstLoad = true

    override fun onPageCreate() {
        pagingSource.load(true)
    }

    /**
     * Returns true exactly once, on its first call, and false afterwards, so only the first feed
     * request is a FirstFeedRequest. The search branch never calls it, which leaves the flag
     * untouched.
     */
    private fun consumeFirstLoad(): Boolean {
        val first = firstLoad
        firstLoad = false
        return first
    }

    private suspend fun request(isRefresh: Boolean): PageResult<Item> {
        // The first tab may be filled from search results instead of the feed
        val (total, list) = if (cacheKey == "trending#first" && RiskManager.isRisky()) {
            // Total is the response code. Items that are not PlaylistVideoDto are dropped, and
            // missing data or items gives a null list.
            val searchResult = SearchService.search(category)
            searchResult.code to searchResult.data?.items?.filterIsInstance<PlaylistVideoDto>()?.toMutableList()
        } else {
            val feeds = FeedManager.feedRepository()
            val feedRequest = if (consumeFirstLoad()) {
                FirstFeedRequest(cacheKey)
            } else {
                NextFeedRequest(cacheKey)
            }
            val repData = feeds.requestFeed(feedRequest, tabTag, params)
            repData.code to repData.data?.items
        }

        val cacheProvider = ItemCacheStore.get(PageType.TrendingChild)

        // A null list, or a null from any insertion pass, makes items null; PageResult still gets
        // the code as total.
        val items = list?.let {
            val rawItems0 = buildItems(list = it, customCache = cacheProvider)

            // The passes run in a fixed order: related items first, then videos, then the
            // operative banner, each working on the previous pass's output.
            val rawItems1 = rawItems0.insertRelatedItems(PageType.Trending, false, transmit, feedConfig)

            val rawItems2 = rawItems1?.insertVideos(
                CardConfigProvider.get(PageType.TrendingChild),
                InsertSource.Trending(flag),
                transmit,
                cacheProvider,
                ::videoEvent
            )

            if (rawItems2 != null) {
                insertOperativeBanner(rawItems2, flag)
            } else {
                null
            }
        }
        return PageResult(total, items)
    }

    private fun buildItems(
        list: List<PlaylistVideoDto>,
        customCache: ItemCache
    ): List<Item> {
        val cardConfig = CardConfigProvider.get(PageType.TrendingChild)

        // An invalid cache is only reported; it is still used to build every item below.
        if (customCache.isInvalid()) {
            ItemCacheReporter.report(customCache, PageType.TrendingChild)
        }

        // Builds one item per DTO, in the list's order.
        return list.map {
            VideoItemFactory.create(
                cardConfig,
                VideoBean(it),
                transmit,
                customCache,
                ::videoEvent
            )
        }
    }
}
