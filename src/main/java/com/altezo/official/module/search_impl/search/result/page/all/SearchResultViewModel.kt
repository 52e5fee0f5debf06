/*
 * Turns search responses for the current keyword into list items for the all-results page, and
 * logs clicks and load timings. A PagedLoader is built with request and requestMore. request
 * fetches using the keyword and the query set by search, then stores the response's next token on
 * the loader, and requestMore sends that token back to fetch the following page. Each response's
 * items pass through toItems, which binds video, mixes, playlist and channel DTOs to items wired
 * to the matching click handler, and then through ItemListBuilder; VideoInsertMerger is applied
 * only on the first page. Calling search reloads from scratch, as do a new non-empty search query
 * and a login success or restore, both subscribed in dispose.
 */
package com.altezo.official.module.search_impl.search.result.page.all

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import beans.ChannelBean
import beans.MixesBean
import beans.PlaylistBean
import beans.VideoBean
import binder.ItemBinder
import channel.ChannelDto
import channel.ChannelEntity
import com.altezo.official.base_impl.PageType
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.account_interface.AccountLoginHelper
import com.altezo.official.module.account_interface.LoginRestored
import com.altezo.official.module.account_interface.LoginSuccess
import com.altezo.official.module.search_impl.SearchPageViewModel
import com.altezo.official.module.search_impl.search.SearchQueryItem
import com.altezo.official.module.subscription_interface.SubscriptionModule
import com.altezo.official.module.upgrade_guide_interface.UpgradeGuideModule
import com.altezo.official.module.video_insert_interface.VideoInsertFactory
import com.xwray.groupie.Item
import configprovider.PageConfigProvider
import configurator.PageConfigurator
import analytics.EventLogger
import feature.FeatureSwitch
import itemlist.ItemListBuilder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.ChannelClickElement
import clicklistener.MixesClickElement
import listeners.PlaylistClickElement
import clicklistener.VideoClickElement
import logging.AppLogger
import pageconfig.PageConfig
import pagetracker.PageTrackerHolder
import paging.PageResult
import paging.PagedLoader
import playlist.MixesDto
import playlist.MixesEntity
import playlist.PlaylistDto
import playlist.PlaylistEntity
import responses.ResponseItem
import textcheck.StringChecker
import upgrade.UpgradeEvent
import video.PlaylistVideoDto
import video.VideoDto
import videoinsert.VideoInsertMerger

class SearchResultViewModel : SearchPageViewModel() {

    /**
     * Source of search responses; request and requestMore both call its search with the keyword
     * snapshot and query.
     */
    private val repository = BaseAdItem()

    /**
     * The loader is given request and requestMore, and it holds the next-page token that both
     * write with setToken and that requestMore reads back with token().
     */
    val pagedLoader = PagedLoader(viewModelScope, ::request, ::requestMore)

    /**
     * Overrides the base view model's flag so that the upgrade-guide handler in init can raise it.
     */
    override val loadingLiveData = MutableLiveData(false)
    /**
     * Set on the main thread by request: true when the keyword is empty, false before each real
     * fetch.
     */
    val emptyQueryLiveData = MutableLiveData(false)
    val channelClickLiveData = MutableLiveData<Pair<Int, ChannelBean>>()
    /**
     * Tracking context passed to every item binder, to ItemListBuilder and to VideoInsertMerger;
     * subscribe builds a separate one of its own.
     */
    val transmit = BuriedPointTransmitFactory.create("search_result", "search_result")

    /**
     * Second argument to repository.search, replaced by search(); it stays empty until search is
     * called, while keyword is read live from the shared search view model.
     */
    private var query = ""

    /**
     * Re-read on each access, so click logs use whatever keyword the search view model holds at
     * click time; request and requestMore snapshot it once so that a single load fetches and logs
     * with one value.
     */
    private val keyword: String
        get() = searchViewModel.getLastKeyword()

    /**
     * Read once at construction; while it is false, toItems drops every mixes DTO, so a changed
     * switch only takes effect in a new view model.
     */
    private val mixesEnabled = FeatureSwitch().isEnabled()

    init {
        // 搜索场景的升级引导事件到来时，将 loadingLiveData 置为 true
        UpgradeGuideModule.upgradeEvents()
            .filter { it.scene() == UpgradeGuideModule.UpgradeScene.SEARCH }
            .onEach {
                // Only Shown events change state; other search-scene upgrade events pass the
                // filter but do nothing.
                if (it is UpgradeEvent.Shown) {
                    loadingLiveData.value = true
                }
            }
            .launchIn(viewModelScope)
    }

    override fun dispose() {
        // Non-query search events and empty queries are filtered out, so only a real query
        // triggers a fresh load; the query string is not stored here, because request re-reads
        // keyword instead.
        searchViewModel.getSearchEvents()
            .mapNotNull { it as? SearchQueryItem }
            .map { it.query() }
            .filter { it.isNotEmpty() }
            .onEach { pagedLoader.load(true) }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)

        // A login success or restore reloads the first page, so the results match the signed-in
        // account; other login states are dropped by the filter.
        AccountHolder.loginFlow()
            .filter { it is LoginSuccess || it is LoginRestored }
            .onEach {
                AppLogger.forTag("account").debug("SearchResultViewModel: getLoginCookieLiveData onEach: $it")

                pagedLoader.load(true)
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    /**
     * Stores param as query before loading so that the reload passes it to repository.search; the
     * load goes through the loader rather than calling request directly.
     */
    fun search(param: String) {
        query = param

        pagedLoader.load(true)
    }

    /**
     * Logs a channel click and returns whether it was consumed: Item returns false so the caller's
     * default handling proceeds, and Subscribe returns true after starting the login flow.
     */
    fun channelEvent(
        clickElement: ChannelClickElement,
        view: View,

        bean: ChannelBean,
        viewPosition: Int
    ): Boolean =
        when (clickElement) {
            ChannelClickElement.Item -> {
                EventLogger.log(
                    EventLogger.event("click"),
                    EventLogger.keyword(keyword),
                    EventLogger.type("channel"),
                    EventLogger.channelId(bean.id()),
                    EventLogger.channelName(bean.title()),
                    EventLogger.position("item"),
                )
                false
            }
            ChannelClickElement.Subscribe -> {
                AppLogger.forTag("SearchResultViewModel")
                    .info("channelEvent Subscribe")

                EventLogger.log(
                    EventLogger.event("click"),
                    EventLogger.keyword(keyword),
                    EventLogger.type("channel"),
                    EventLogger.channelId(bean.id()),
                    EventLogger.channelName(bean.title()),
                    EventLogger.position(
                        when {
                            // The checks run in order, so a logged-out user is logged as
                            // subs_unknown whatever isSubscribed returns; logged in and subscribed
                            // gives subscribed, and logged in but not subscribed gives subscribe.
                            AccountHolder.isLoggedIn().not() -> "subs_unknown"
                            bean.isSubscribed() -> "subscribed"
                            else -> "subscribe"
                        }
                    )
                )
                // Subscribing goes through the login helper, and subscribe runs only when the
                // result is not cancelled; the click is logged before that outcome is known.
                AccountLoginHelper.login(this, view.context) {
                    bundleProvider {
                        BuriedPointTransmitFactory.createBundle("search")
                    }

                    onResult { isCancelled ->
                        if (isCancelled.not()) {
                            subscribe(bean)
                        }
                    }
                }
                true
            }
        }


    /**
     * Logs a video click with a position matching the element; every branch returns false, so the
     * click is never consumed here.
     */
    private fun videoEvent(
        clickElement: VideoClickElement,
        view: View,

        bean: VideoBean,
        viewPosition: Int,
        transmit: IBuriedPointTransmit
    ): Boolean =
        when (clickElement) {
            VideoClickElement.Avatar -> {
                EventLogger.log(
                    EventLogger.event("click"),
                    EventLogger.keyword(keyword),
                    EventLogger.type("video"),
                    EventLogger.channelId(bean.id()),
                    EventLogger.channelName(bean.title()),
                    EventLogger.position("avatar"),
                )

                false
            }
            VideoClickElement.Download -> {
                EventLogger.log(
                    EventLogger.event("click"),
                    EventLogger.keyword(keyword),
                    EventLogger.type("video"),
                    EventLogger.channelId(bean.id()),
                    EventLogger.channelName(bean.title()),
                    EventLogger.position("download"),
                )

                false
            }
            VideoClickElement.Item -> {
                EventLogger.log(
                    EventLogger.event("click"),
                    EventLogger.keyword(keyword),
                    EventLogger.type("video"),
                    EventLogger.channelId(bean.id()),
                    EventLogger.channelName(bean.title()),
                    EventLogger.position("item"),
                )

                false
            }
            VideoClickElement.More -> {
                EventLogger.log(
                    EventLogger.event("click"),
                    EventLogger.keyword(keyword),
                    EventLogger.type("video"),
                    EventLogger.channelId(bean.id()),
                    EventLogger.channelName(bean.title()),
                    EventLogger.position("more"),
                )

                false
            }

            else -> false
        }

    /**
     * Follows the same pattern as videoEvent for mixes cards: More and Item are logged with type
     * mixes, and any other element returns false without logging.
     */
    private fun mixesEvent(
        clickElement: MixesClickElement,
        view: View,

        bean: MixesBean,
        viewPosition: Int,
        transmit: IBuriedPointTransmit
    ): Boolean =
        when (clickElement) {
            MixesClickElement.More -> {
                EventLogger.log(
                    EventLogger.event("click"),
                    EventLogger.keyword(keyword),
                    EventLogger.type("mixes"),
                    EventLogger.channelId(bean.id()),
                    EventLogger.channelName(bean.title()),
                    EventLogger.position("more"),
                )

                false
            }
            MixesClickElement.Item -> {
                EventLogger.log(
                    EventLogger.event("click"),
                    EventLogger.keyword(keyword),
                    EventLogger.type("mixes"),
                    EventLogger.channelId(bean.id()),
                    EventLogger.channelName(bean.title()),
                    EventLogger.position("item"),
                )

                false
            }
            else -> false
        }

    /**
     * Playlist counterpart: only More and Item are logged, and every case returns false.
     */
    private fun playlistEvent(
        clickElement: PlaylistClickElement,
        view: View,

        bean: PlaylistBean,
        viewPosition: Int,
        transmit: IBuriedPointTransmit
    ): Boolean =
        when (clickElement) {
            PlaylistClickElement.More -> {
                EventLogger.log(
                    EventLogger.event("click"),
                    EventLogger.keyword(keyword),
                    EventLogger.type("playlist"),
                    EventLogger.channelId(bean.id()),
                    EventLogger.channelName(bean.title()),
                    EventLogger.position("more"),
                )

                false
            }
            PlaylistClickElement.Item -> {
                EventLogger.log(
                    EventLogger.event("click"),
                    EventLogger.keyword(keyword),
                    EventLogger.type("playlist"),
                    EventLogger.channelId(bean.id()),
                    EventLogger.channelName(bean.title()),
                    EventLogger.position("item"),
                )

                false
            }
            else -> false
        }

    /**
     * An unrecognised type, or a mixes DTO while mixesEnabled is false, maps to null and is
     * removed by mapNotNull, so the output can be shorter than the input; for example, a video, a
     * mixes and an unknown item yield one item when mixes are off.
     */
    private fun toItems(
        rawItems: List<ResponseItem>,
        pageConfig: PageConfig
    ): List<Item> {
        // One tracker for the search-result page, shared by every item built from this response.
        val videoAttach =
            PageTrackerHolder.get(PageType.SearchResult)

        // The page config is applied to the page only when it is enabled, yet it is still passed
        // to the video and mixes binders either way.
        if (pageConfig.isEnabled()) {
            PageConfigurator.configure(pageConfig, PageType.SearchResult)
        }

        return rawItems.mapNotNull {
            when {
                // Each binder gets a callback that forwards clicks to the matching handler, so
                // click logging reads the live keyword at click time rather than the keyword used
                // to load.
                it is VideoDto ->
                    ItemBinder.bindVideo(
                        videoAttach,
                        VideoBean(it as PlaylistVideoDto),
                        transmit,
                        pageConfig
                    ) { clickElement, view, bean, position, transmit ->
                        videoEvent(clickElement, view, bean, position, transmit)
                    }
                it is MixesDto ->
                    if (mixesEnabled) {
                        ItemBinder.bindMixes(
                            videoAttach,
                            MixesBean(it as MixesEntity),
                            transmit,
                            pageConfig,
                        ) { clickElement, view, bean, position, transmit ->
                            mixesEvent(clickElement, view, bean, position, transmit)
                        }
                    } else {
                        null
                    }

                // The playlist and channel binders take no page config, unlike video and mixes.
                it is PlaylistDto ->
                    ItemBinder.bindPlaylist(
                        videoAttach,
                        PlaylistBean(it as PlaylistEntity),
                        transmit
                    ) { clickElement, view, bean, position, transmit ->
                        playlistEvent(clickElement, view, bean, position, transmit)
                    }
                it is ChannelDto ->
                    ItemBinder.bindChannel(
                        videoAttach,
                        ChannelBean(it as ChannelEntity),
                        transmit
                    ) { clickElement, view, bean, position ->
                        channelEvent(clickElement, view, bean, position)
                    }
                else -> null
            }
        }
    }

    /**
     * The empty-keyword path returns code 200 with an empty list, logs no start or result event,
     * and leaves the loader's token untouched.
     */
    suspend fun request(isFirst: Boolean): PageResult<Item> {
        val querySnapshot = keyword
        // 关键词为空时不发起请求，直接返回空结果
        if (StringChecker.isEmpty(querySnapshot)) {
            // LiveData.value has to be set on the main thread, hence the context switch inside
            // this suspend function.
            withContext(Dispatchers.Main) {
                emptyQueryLiveData.value = true
            }
            return PageResult(200, listOf())
        }

        withContext(Dispatchers.Main) {
            emptyQueryLiveData.value = false
        }

        // The elapsed time spans the fetch and all the mapping, so the logged value includes
        // toItems and list building, not just the network call.
        val begin = SystemClock.elapsedRealtime()

        val stageStr = "first"
        logStart(stageStr, querySnapshot)

        // The response code is kept even when the body is null; items then stays null, and
        // logResult records a fail event.
        val response = repository.search(querySnapshot, query)

        val code = response.code()
        var items: List<Item>? = null
        // Only the token update and the mapping are inside the try, so a cancellation during
        // repository.search is not logged as cancel; one caught here is logged with its elapsed
        // time and rethrown as a new CancellationException, so the coroutine still ends cancelled.
        try {
            val pageConfig = PageConfigProvider.get(PageType.SearchResult)

            val body = response.body()
            if (body != null) {
                // The token is stored before the items are mapped, so it is updated even when the
                // body carries no items list.
                pagedLoader.setToken(body.nextToken())

                // A null items list leaves items null, which logResult logs as fail even when the
                // code is a success.
                items = body.items()
                    ?.let { toItems(it, pageConfig) }
                    ?.let { ItemListBuilder.build(it, PageType.SearchResult, isMore = false, transmit) }
                    ?.let {
                        // Video inserts are merged only into the first page; requestMore skips
                        // this step.
                        VideoInsertMerger.merge(
                            items = it,
                            videoAttach = PageTrackerHolder.get(PageType.SearchResult),
                            factory = VideoInsertFactory.Default,
                            transmit = transmit,
                            pageConfig = pageConfig
                        )
                    }
            }
        } catch (e: CancellationException) {
            val end = SystemClock.elapsedRealtime()
            logCancel(stageStr, querySnapshot, end - begin)
            throw CancellationException()
        }

        val end = SystemClock.elapsedRealtime()
        logResult(stageStr, querySnapshot, end - begin, items)

        return PageResult(code, items)
    }

    suspend fun requestMore(): PageResult<Item> {
        val querySnapshot = keyword
        val begin = SystemClock.elapsedRealtime()

        val stageStr = "more"
        logStart(stageStr, querySnapshot)

        // Sends the token that the previous request or requestMore saved on the loader.
        val response = repository.search(
            querySnapshot,
            query,
            pagedLoader.token()
        )

        val code = response.code()
        var items: List<Item>? = null

        try {
            val pageConfig = PageConfigProvider.get(PageType.SearchResult)
            val body = response.body()
            if (body != null) {
                // The token is overwritten on every page, so the next requestMore continues from
                // this response.
                pagedLoader.setToken(body.nextToken())

                items = body.items()
                    ?.let { toItems(it, pageConfig) }
                    ?.let { ItemListBuilder.build(it, PageType.SearchResult, isMore = true, transmit) }
            }
        } catch (e: CancellationException) {
            val end = SystemClock.elapsedRealtime()
            logCancel(stageStr, querySnapshot, end - begin)
            throw CancellationException()
        }

        val end = SystemClock.elapsedRealtime()
        logResult(stageStr, querySnapshot, end - begin, items)

        return PageResult(code, items)
    }

    private fun logStart(stageStr: String, querySnapshot: String) {
        EventLogger.log(
            EventLogger.event("start"),
            EventLogger.stage(stageStr),
            EventLogger.keyword(querySnapshot),
        )
    }

    /**
     * A null list is logged as fail; otherwise show is logged with the item count, so 12 items log
     * size 12, and an empty list still logs show with size 0.
     */
    private fun logResult(stageStr: String, querySnapshot: String, elapsed: Long, items: List<*>?) {
        if (items == null) {
            EventLogger.log(
                EventLogger.event("fail"),
                EventLogger.stage(stageStr),
                EventLogger.keyword(querySnapshot),
                EventLogger.elapsed(elapsed.toString()),
            )
        } else {
            EventLogger.log(
                EventLogger.event("show"),
                EventLogger.stage(stageStr),
                EventLogger.keyword(querySnapshot),
                EventLogger.elapsed(elapsed.toString()),
                "size" to items.size.toString()
            )
        }
    }

    /**
     * Called only from the catch blocks, with the time elapsed up to the cancellation.
     */
    private fun logCancel(stageStr: String, querySnapshot: String, elapsed: Long) {
        EventLogger.log(
            EventLogger.event("cancel"),
            EventLogger.stage(stageStr),
            EventLogger.keyword(querySnapshot),
            EventLogger.elapsed(elapsed.toString()),
        )
    }

    /**
     * Runs in the view model scope, so leaving the screen cancels a pending call; the bean's
     * current isSubscribed value and the matching params go to SubscriptionModule with a fresh
     * tracking context and the source search.
     */
    private fun subscribe(bean: ChannelBean) {
        viewModelScope.launch {
            val channelId = bean.channelId()
            val isSubscribed = bean.isSubscribed()
            // Despite its name, this holds a params object: unsubscribeParams when the channel is
            // already subscribed, subscribeParams otherwise.
            val channelName = if (bean.isSubscribed()) {
                bean.unsubscribeParams()
            } else {
                bean.subscribeParams()
            }
            val transmit = BuriedPointTransmitFactory.create("video_search_result", "video_search_result")

            SubscriptionModule.subscribe(channelId, isSubscribed, channelName, transmit, "search")
        }
    }
}
