/*
 * Supplies paged Trending list items: the pager calls request, which fetches playlist videos from
 * a category search in risk mode or from preloaded trending data otherwise. It then turns them
 * into list items and passes them through decoration, video insertion and operative banner
 * insertion in that order. The lazy flag, transmit and page config are shared by these steps. A
 * null video list carries through every step as a null item list in the PageResult.
 */
package com.altezo.official.module.trending_impl.trending.first

import android.view.View

import androidx.lifecycle.viewModelScope

import paging.PageResult
import paging.PagedLoader

import listbean.VideoBean

import clicklistener.VideoClickElement as ShareMyselfDataSource

import com.altezo.official.base_impl.AppConstants
import com.altezo.official.base_impl.PageConfig
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.base_impl.mvvm.bundle
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.operative_banner_interface.insertOperativeBanner
import com.altezo.official.module.risk_interface.RiskManager
import com.altezo.official.module.search_interface.SearchService
import com.altezo.official.module.video_insert_interface.VideoInsertScene
import com.xwray.groupie.Item

import adinserter.decorateItems

import entity.PlaylistVideoDto

import videoinserter.insertVideos

import feedconfig.FeedConfig as InterceptStrategy

import configprovider.FeedConfigProvider as StrategyFactory

import itemfactory.ItemFactory as VideoItemFactory

import kotlinx.coroutines.delay

import preload.PreloadKey
import preload.PreloadManager

import configtracker.FeedConfigTracker as StrategyReporter

import itemcache.ItemCacheProvider as SeedProvider

/**
 * a ViewModel class for the first Trending Page
 * that use [PageViewModel]
 *
 * @see PageViewModel
 */
class TrendingFirstViewModel : PageViewModel() {

    private val pageTag: String = AppConstants.TrendingFirst.key()

    private val flag: String by lazy {
        // The bundle must hold a "flag" string before first access, otherwise the non-null
        // assertion throws a NullPointerException.
        bundle.value?.getString("flag")!!
    }

    private val transmit: IBuriedPointTransmit by lazy {
        // Created once on first use and shared by item creation, decoration, insertion and the
        // click callback.
        BuriedPointTransmitFactory.create(pageTag, pageTag)
    }

    /**
     * The data [PagedLoader] related to [TrendingFirstViewModel].
     */
    val pager: PagedLoader<Item> =
        PagedLoader(viewModelScope, this::request, null)

    /**
     * The search category used only in risk mode.
     */
    private val category = "game"

    // page config
    private val pageConfig: PageConfig by lazy {
        PageConfig(
            1, AppConstants.Trending.key(),
            AppConstants.Trending.key(),
            0, pageTag, pageTag, flag
        )
    }

    /**
     * newPage is not read, so every call fetches the same source again.
     */
    private suspend fun request(newPage: Boolean): PageResult<Item> {
        val hasMore: Int
        // In risk mode only PlaylistVideoDto entries of the search result are kept; hasMore comes
        // from whichever response was used.
        val resultList: List<PlaylistVideoDto>? = if (RiskManager.isRiskMode()) {
            val response = SearchService.search(category)
            hasMore = response.state()
            response.data()?.items()?.filterIsInstance<PlaylistVideoDto>()?.toMutableList()
        } else {
            // Wait until the preloaded trending data is ready
            while (!PreloadManager.source().isReady("trending#first")) {
                // delay suspends instead of blocking the thread, and the readiness check repeats
                // every 50 ms with no upper limit.
                delay(50)
            }
            val response = PreloadManager.source()
                .load(PreloadKey("trending#first"), pageTag, pageTag)
            hasMore = response.state()
            response.data()?.items()
        }


        // The same strategy drives item creation and video insertion, so both apply one set of
        // interception rules.
        val strategy = StrategyFactory.create(AppConstants.TrendingFirst)
        var itemsFromResult = resultList?.toVideoItems(strategy)
        itemsFromResult = itemsFromResult?.let {
            it.decorateItems(AppConstants.Trending, false, transmit, pageConfig)
        }
        // Insertion runs after decoration, so the decoration step does not see the inserted
        // videos.
        itemsFromResult = itemsFromResult?.let {
            it.insertVideos(
                SeedProvider.seedFor(AppConstants.TrendingFirst),
                VideoInsertScene.Trending,
                transmit,
                strategy
            )
        }
        // The banner is added last, so it is placed relative to the final item list.
        val operativeItem = itemsFromResult?.let { insertOperativeBanner(it, flag) }
        return PageResult(hasMore, operativeItem)
    }

    /**
     * Convert video data objects into video list items.
     *
     * @param strategy
     * Video attribute interception policies
     * @return
     * the video list items
     */
    private fun List<PlaylistVideoDto>.toVideoItems(strategy: InterceptStrategy): List<Item> {
        val seedId = SeedProvider.seedFor(AppConstants.TrendingFirst)
        // Reported once per conversion and only when enabled, before any item is built.
        if (strategy.isEnabled()) StrategyReporter.report(strategy, AppConstants.TrendingFirst)
        return map {
            VideoItemFactory.create(
                seedId,
                VideoBean(it),
                transmit,
                strategy,
                this@TrendingFirstViewModel::videoEvent
            )
        }
    }

    /**
     * Passed to every item as its click handler, and it returns false for each event.
     */
    private fun videoEvent(
        element: ShareMyselfDataSource,
        view: View,
        video: VideoBean,
        position: Int,
        transmit: IBuriedPointTransmit
    ): Boolean {
        return false
    }
}
