/*
 * Loads a feed of short videos and exposes it, along with page-state flags, to the UI. requestData
 * picks the source from launchParams: a reel-watch seed request, a channel's shorts section, a
 * preloaded list or a single video. fetchShortsPage then pages onward using the initPage and
 * nextPage tokens. Each incoming batch passes through mergeShortsPage, which drops ids already in
 * seenIds and splices in items the repository places at absolute positions, and then through
 * applyShorts, which replaces or extends shortsList. The requesting and loadingMore flags keep
 * loads from overlapping, and each load coroutine clears them when it ends.
 */
package com.altezo.official.module.shorts_impl.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.altezo.official.ad.ad_interface.AdManager
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.shorts_impl.ShortsRepository
import com.altezo.official.module.shorts_interface.InitData
import com.altezo.official.module.shorts_interface.ShortsLaunchParams
import com.altezo.official.player.ShareMyselfDataSource
import com.tornero.altezo.official.R
import entity.ChannelTag
import entity.ShortsAuthor
import entity.ShortsItem
import entity.VideoChannelEntity
import entity.VideoMeta
import kotlin.math.max
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import login.LoginCheckerProvider
import pagestate.PageStateOwner
import util.ResourceUtils
import settings.SettingsDebugItem

class ShortVideoViewModel : PageViewModel(), PageStateOwner {

    /**
     * shortsList holds the whole accumulated feed, while newShortsBatch holds only the batch most
     * recently passed to applyShorts.
     */
    val shortsList = MutableStateFlow<List<ShortsItem>>(emptyList())
    val newShortsBatch = MutableStateFlow<List<ShortsItem>>(emptyList())

    var launchParams: ShortsLaunchParams? = null
    var initPage: String? = null
    var channelId: String? = null
    /**
     * This is the cursor from the last successful page response. When a response has no cursor,
     * the previous value is kept.
     */
    private var nextPage: String? = null
    var currentPosition = 0

    /**
     * This records the highest position ever passed to requestAdForPage.
     */
    private var maxAdPosition = 0
    /**
     * These are the ids of the items currently in shortsList, used to filter repeats out of later
     * pages. The set is cleared whenever the list is reset.
     */
    private val seenIds = mutableSetOf<String>()
    /**
     * This flag blocks requestReelWatch and requestChannelShorts from starting a second load while
     * one is running.
     */
    var requesting = false
    private var loadingMore = false

    /**
     * With no replay and one buffer slot that drops the oldest value, a collector that falls
     * behind only sees the latest event. refreshEvents below uses the same setup.
     */
    val uiEvents = MutableSharedFlow<ShareMyselfDataSource>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val refreshEvents = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)

    private val _loadingState = MutableLiveData(false)
    override val loadingState: MutableLiveData<Boolean> get() = _loadingState
    private val _emptyState = MutableLiveData(false)
    override val emptyState: MutableLiveData<Boolean> get() = _emptyState
    private val _noResultState = MutableLiveData(false)
    override val noResultState: MutableLiveData<Boolean> get() = _noResultState
    private val _contentState = MutableLiveData(false)
    override val contentState: MutableLiveData<Boolean> get() = _contentState
    private val _titleResId = MutableLiveData(R.string.o1)
    override val titleResId: MutableLiveData<Int> get() = _titleResId
    private val _statusText = MutableLiveData(ResourceUtils.getString(R.string.o1))
    val statusText: MutableLiveData<String> get() = _statusText
    private val _emptyMessageResId = MutableLiveData(R.string.azk)
    override val emptyMessageResId: MutableLiveData<Int> get() = _emptyMessageResId
    private val _actionTextResId = MutableLiveData(R.string.jq)
    override val actionTextResId: MutableLiveData<Int> get() = _actionTextResId

    private val _hintResId = MutableLiveData(R.string.r0)
    val hintResId: MutableLiveData<Int> get() = _hintResId

    private val _loggedIn = MutableLiveData(false)
    val loggedIn: MutableLiveData<Boolean> get() = _loggedIn
    val adResult = MutableLiveData<SettingsDebugItem>()


    override fun onViewCreated(view: View) {
        requestData()
    }

    fun requestData() {
        val lp = launchParams
        AppLogger.forTag("ShortVideoViewModel").log("requestData: launchParams is ${lp?.getInitData()?.javaClass}")
        if (lp == null) {
            requestReelWatch()
            return
        }
        when (val d = lp.getInitData()) {
            InitData.None -> requestReelWatch()
            is InitData.ChannelData -> if (d.getChannelUrl().isNotEmpty()) {
                if (!d.getShortsInfoList().isNullOrEmpty()) {
                    showShorts(d.getShortsInfoList()!!.filterNotNull())
                } else {
                    requestChannelShorts(d.getChannelUrl())
                }
            } else {
                requestReelWatch()
            }

            is InitData.VideoData -> showSingleVideo(d.getData())
        }
    }

    /**
     * The entity's id, labels and avatar are wrapped as a one-item list that replaces the feed.
     * Its pageToken then serves as initPage for fetching the pages that follow. If pageToken is
     * null and nextPage is empty, fetchShortsPage returns without a request.
     */
    private fun showSingleVideo(vc: VideoChannelEntity) {
        val author = ShortsAuthor("", ArrayList(), vc.channelImage?.avatarUrl ?: "")
        val item = ChannelTag(vc.id, author, vc.labels)
        applyShorts(mutableListOf(item), true)
        // Content is marked visible at once, so the single item shows before any further pages
        // arrive.
        _contentState.setValue(true)
        initPage = vc.channelImage?.pageToken ?: ""
        viewModelScope.launch {
            fetchShortsPage()
            if (shortsList.value.isEmpty()) {
                _emptyState.setValue(true)
            } else {
                _contentState.setValue(true)
            }
            requesting = false
        }
    }

    private fun showShorts(list: List<ChannelTag>) {
        applyShorts(list, false)
        _contentState.setValue(true)
    }

    fun requestReelWatch() {
        if (requesting) return
        requesting = true
        _emptyState.setValue(false)
        viewModelScope.launch {
            // The seed request only runs when the feed is empty. Otherwise the coroutine goes
            // straight to fetching the next page.
            if (shortsList.value.isEmpty()) {
                _loadingState.setValue(true)
                AppLogger.forTag(TAG)
                    .log("requestReelWatch")
                val resp = ShortsRepository.requestReelWatch()
                AppLogger.forTag(TAG)
                    .log("requestReelWatch: $resp")
                val data = resp?.data
                // Any code other than 200, or missing data, shows the empty state and clears both
                // flags. checkLoginStatus then updates the status text before the coroutine
                // returns.
                if (resp?.code != 200 || data == null) {
                    _emptyState.setValue(true)
                    _loadingState.setValue(false)
                    requesting = false
                    checkLoginStatus()
                    return@launch
                }
                initPage = data.pageToken
                // The single seed item is merged with reset set to true, so its batch positions
                // start at 0.
                val itemsMerged = mergeShortsPage(listOf(data.item), true)
                applyShorts(itemsMerged, true)
                _loadingState.setValue(false)
                if (shortsList.value.isEmpty()) {
                    _emptyState.setValue(true)
                } else {
                    _contentState.setValue(true)
                }
            }
            fetchShortsPage()
            if (shortsList.value.isEmpty()) {
                _emptyState.setValue(true)
            } else {
                _contentState.setValue(true)
            }
            requesting = false
        }
    }

    private fun requestChannelShorts(channelUrl: String) {
        if (requesting) return
        requesting = true
        _emptyState.setValue(false)
        viewModelScope.launch {
            _loadingState.setValue(true)
            val resp = ShortsRepository.requestChannelShorts(channelUrl)
            if (resp == null) {
                _emptyState.setValue(true)
            } else {
                // Only the first section typed "shorts" is used, and only its VideoChannelEntity
                // items are kept.
                val listVideoChannelEntity =
                    resp.sections.find { it.type == "shorts" }?.items?.filterIsInstance<VideoChannelEntity>()
                        ?: emptyList()
                val listChannelTag = listVideoChannelEntity.map { item ->
                    ChannelTag(
                        item.id,
                        ShortsAuthor(
                            "",
                            emptyList(),
                            item.channelImage?.avatarUrl ?: ""
                        ),
                        item.labels,
                        VideoMeta.fromJson(JsonObject().apply {
                            addProperty(
                                "videoId",
                                item.id
                            )
                        })
                    )
                }
                if (listChannelTag.isNotEmpty()) {
                    showShorts(listChannelTag)
                    _contentState.setValue(true)
                } else {
                    // A channel with no shorts sets noResultState rather than emptyState.
                    _noResultState.setValue(true)
                }
            }
            _loadingState.setValue(false)
            requesting = false
        }
    }

    /**
     * Both AccountHolder and the login checker must report a login before the status switches to
     * R.string.ry and the empty state is shown. Either one failing resets the status to
     * R.string.o1.
     */
    private suspend fun checkLoginStatus() {
        if (!AccountHolder.isLoggedIn()) {
            _loggedIn.setValue(false)
            _statusText.setValue(ResourceUtils.getString(R.string.o1))
            return
        }
        val checker = LoginCheckerProvider.instance()
        if (checker.isLoggedIn()) {
            _emptyState.setValue(true)
            _loggedIn.setValue(true)
            _statusText.setValue(ResourceUtils.getString(R.string.ry))
        } else {
            _loggedIn.setValue(false)
            _statusText.setValue(ResourceUtils.getString(R.string.o1))
        }
    }

    /**
     * loadingMore keeps a second page fetch from overlapping this one, and the fetch is skipped
     * when neither token is set. A null nextPage is sent as an empty string. A non-200 response
     * only triggers checkLoginStatus. A 200 response advances the cursor and appends the merged
     * items.
     */
    private suspend fun fetchShortsPage() {
        if (loadingMore) return
        loadingMore = true
        val init = initPage
        val next = nextPage
        if (init.isNullOrEmpty() && next.isNullOrEmpty()) {
            loadingMore = false
            return
        }
        AppLogger.forTag(TAG)
            .log("requestShortsList: initPage=$initPage, nextPage=$next")
        val resp = ShortsRepository.requestShortsList(init, next ?: "")
        AppLogger.forTag(TAG)
            .log("requestShortsList: $resp")
        if (resp?.code != 200) {
            checkLoginStatus()
        } else {
            nextPage = resp.data?.cursor?.nextCursor ?: nextPage
            resp.data?.items?.let {
                val items = mergeShortsPage(it, false)
                applyShorts(items, false)
            }
        }
        loadingMore = false
    }

    /**
     * Example: the feed has 10 items, reset is false, and 4 of 6 incoming items are new, so offset
     * is 10 and batchRange is 10 until 14. The resolver returns pairs of (absolute position,
     * item). These are sorted ascending, so pairs at 11 and 13 insert at local indexes 1 and then
     * 3, each counted after the earlier insertion. An index equal to the current size appends, and
     * any other index outside the list is dropped.
     */
    private suspend fun mergeShortsPage(
        list: List<ShortsItem>, reset: Boolean,
    ): MutableList<ShortsItem> {
        val filtered = list.filterNot { seenIds.contains(it.id) }
        val offset = if (reset) 0 else shortsList.value.size
        val batchCount = filtered.size
        val recombined = mutableListOf<ShortsItem>().apply { addAll(filtered) }
        val batchRange = offset until offset + batchCount
        // The resolver receives the seen ids together with this batch's ids.
        val newSeen = (seenIds + filtered.map { it.id })
        val positionResults =
            ShortsRepository.resolvePositions(newSeen, batchRange)
        // Insert each resolved item at its absolute position, relative to this batch
        positionResults?.sortedWith(PairOrderComparator())?.forEach { result ->
            val index = result.first - offset
            if (index < 0 || index >= recombined.size) {
                if (index == recombined.size) {
                    recombined.add(result.second)
                }
            } else {
                recombined.add(index, result.second)
            }
        }
        return recombined
    }

    private class PairOrderComparator<T> : Comparator<Pair<Int, T>> {
        /**
         * Pairs are ordered by position alone. sortedWith is stable, so items that share a
         * position keep the order the resolver gave them.
         */
        override fun compare(o1: Pair<Int, T>, o2: Pair<Int, T>): Int =
            o1.first.compareTo(o2.first)
    }

    /**
     * With reset, the seen ids are cleared and the list is replaced; otherwise the batch is
     * appended. Either way the batch's ids are recorded and the batch is published on
     * newShortsBatch.
     */
    private fun applyShorts(
        list: List<ShortsItem>, reset: Boolean,
    ) {
        if (reset) {
            seenIds.clear()
            shortsList.tryEmit(list)
        } else {
            shortsList.tryEmit(shortsList.value + list)
        }
        seenIds.addAll(list.map { it.id }.toSet())
        newShortsBatch.tryEmit(list)
    }

    /**
     * The ad manager's result is converted to an Int, wrapped in a SettingsDebugItem and set on
     * adResult. If there is no ad manager instance, or requestAd returns null, nothing is set.
     */
    fun requestAdForPage(
        shortsAdPageID: String,
        position: Int,
        adIndexTag: Int,
    ) {
        maxAdPosition = max(maxAdPosition, position)
        AdManager.instance()?.requestAd(shortsAdPageID, position, adIndexTag)?.let {
            adResult.setValue(SettingsDebugItem(it.toInt()))
        }
    }

    override fun onCleared() {
        super.onCleared()
        AppLogger.forTag(TAG).log("ShortVideoViewModel:$this cleared")
    }

    companion object {
        private const val TAG = "shorts"
    }
}
