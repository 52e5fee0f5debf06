/*
 * Drives the music charts page as a paged list of Groupie items. Each load goes through request,
 * which resolves a country code, fetches chart data and turns it into a country selector row
 * followed by one item per supported shelf, reporting load progress to a page tracker. Choosing a
 * country in the selector stores it and reloads from the first page, so later requests use its
 * params. The shared See All handler parses a shelf's button params, fetches the playlist off the
 * main thread and opens the playlist page.
 */
package com.altezo.official.module.music_impl.sub_page.viewmodel

import musicitem.MusicItemHandler

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import paging.PagedLoader
import paging.PageResult

import logging.AppLogger

import com.google.gson.JsonParser
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.account_interface.AccountStore
import com.altezo.official.module.playlist_interface.PlaylistPageLauncher
import com.xwray.groupie.Item

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import charts.IBusinessMusicCountryOption
import charts.MusicChartsData
import host.DataHost
import jsonext.optString
import response.ApiResponse
import response.ChatSegmentData
import selector.CountrySelectorItem
import shelf.MusicShelfData
import shelfitem.MusicListShelfItem
import shelfitem.MusicRowShelfItem
import tracking.BuriedPointLogger
import tracking.PageLoadTracker

/**
 * Music Charts sub-page ViewModel.
 */
class MusicChartsViewModel : PageViewModel(), MusicItemHandler {

    /**
     * Pages come from request; load(true) is what the account observer and switchCountry call to
     * restart from the first page.
     */
    private val pager = PagedLoader(
        viewModelScope,
        ::request,
    )

    /**
     * Base transmit for this page; shelf items receive cloneAll copies rather than this instance.
     */
    private val buriedPointTransmit = BuriedPointTransmitFactory.create("music_charts")

    private val state = MutableLiveData<MusicItemHandler.Event>()

    private val countryOptions = arrayListOf<IBusinessMusicCountryOption>()
    /**
     * Null until the user picks a country; while null, request falls back to the music entry
     * params.
     */
    private var selectedCountry: IBusinessMusicCountryOption? = null

    /**
     * Lazy so every shelf item built across reloads shares one callback instance, created on first
     * use.
     */
    private val seeAllHandler = lazy {
        { shelfData: MusicShelfData ->
            AppLogger.tag("MusicChartsViewModel").d("click 'See All': ${shelfData.moreButtonParams}")
            openShelfPlaylist(shelfData)
        }
    }

    fun getPager(): PagedLoader<Item> {
        return pager
    }

    fun getBuriedPointTransmit(): IBuriedPointTransmit {
        return buriedPointTransmit
    }

    private fun getSeeAllHandler(): (MusicShelfData) -> Unit {
        return seeAllHandler.value
    }

    override fun getState(): MutableLiveData<MusicItemHandler.Event> {
        return state
    }

    /**
     * After the base cleanup, collects the account flow and restarts paging from the first page on
     * every emission, so the charts reload when account data changes.
     */
    override fun dispose() {
        super.dispose()
        /*Observe the change of account data*/
        AccountStore.accountFlow().onEach {
            pager.load(true)
        }.flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    override fun onListItem(item: ChatSegmentData) {
        super.onListItem(item)
    }

    /**
     * Runs one page load: the tracker is started before any network call, and after sections are
     * built it is told either empty or the item count. A null item list counts as size 0, so a
     * response without data is reported as empty.
     */
    suspend fun request(isFirstPage: Boolean): PageResult<Item> {
        val pageKey = PageLoadTracker(
            buriedPointTransmit,
            "first",
            if (isFirstPage) "loading" else "refresh",
        )
        pageKey.onStart()

        // Without a selected country, fall back to the params of the entry with type 2
        val countryCode = selectedCountry?.params ?: run {
            val entryData = DataHost.musicEntryService().request().data
            val chartsParams = entryData?.entries?.firstOrNull { it.type == 2 }?.params
            // If there is no entry data or no entry of type 2, an empty string is sent as the
            // country code.
            chartsParams.orEmpty()
        }
        val response = DataHost.musicChartsService().request(countryCode)
        return buildSections(response).apply {
            val size = items?.size ?: 0
            if (size == 0) {
                pageKey.onEmpty()
            } else {
                pageKey.onLoaded(size)
            }
        }
    }

    /**
     * Passed to the selector item as its callback; logs the switch, then reloads so the next
     * request uses option.params.
     */
    private fun switchCountry(option: IBusinessMusicCountryOption) {
        BuriedPointLogger.log(buriedPointTransmit, "type" to "switch_country", "key" to option.key)
        selectedCountry = option
        pager.load(true)
    }

    /**
     * The response code becomes the first PageResult argument; with null data the item list is
     * null instead of empty.
     */
    private fun buildSections(response: ApiResponse<MusicChartsData>): PageResult<Item> {
        val nextParams = response.code

        val chartsData = response.data
        var items: MutableList<Item>?
        if (null != chartsData) {
            // The kept options are replaced wholesale by each response that carries data.
            countryOptions.clear()
            countryOptions.addAll(chartsData.countryOptions)
            items = arrayListOf<Item>()
            // The selector always leads the list; its current option is the first one flagged
            // isSelected, or null if none is.
            items.add(
                CountrySelectorItem(
                    chartsData.countryOptions.firstOrNull { it.isSelected },
                    chartsData.countryOptions,
                    ::switchCountry,
                )
            )

            for (shelf in chartsData.shelves) {
                // Shelf types other than row and list map to null and are skipped, so shelves of
                // types row, grid, list give selector, row item, list item.
                val item = when (shelf.type) {
                    "row" -> {
                        // Only the row item gets this ViewModel as its MusicItemHandler.
                        MusicRowShelfItem(
                            shelf,
                            this.buriedPointTransmit.cloneAll(),
                            this,
                            getSeeAllHandler()
                        )
                    }
                    "list" -> {
                        MusicListShelfItem(
                            shelf,
                            this.buriedPointTransmit.cloneAll(),
                            getSeeAllHandler()
                        )
                    }
                    else -> null
                }
                if (item != null) {
                    items.add(item)
                }
            }
        } else {
            items = null
        }

        return PageResult(nextParams, items)
    }

    /**
     * Does nothing unless the params parse to an object with a browseId; the playlist is fetched
     * on the IO dispatcher and the page is opened after returning to the launch context, passing
     * the shelf title.
     */
    private fun openShelfPlaylist(shelfData: MusicShelfData) {
        viewModelScope.launch {
            val ele = JsonParser().parse(shelfData.moreButtonParams)
            (ele.asJsonObject)?.let { obj ->
                obj.optString("browseId")?.let { browser ->
                    (withContext(Dispatchers.IO) {
                        DataHost.playlistService().requestPlaylist(browser)
                    }).let { playlistData ->
                        PlaylistPageLauncher.open(
                            getBuriedPointTransmit(),
                            playlistData,
                            shelfData.title,
                            "",
                        )
                    }
                }
            }
        }
    }
}
