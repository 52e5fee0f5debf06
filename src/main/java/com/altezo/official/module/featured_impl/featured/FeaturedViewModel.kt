/*
 * Drives a featured feed page: it fetches feed pages through a PagedLoader, turns the returned
 * entries into groupie Items, and layers extra content onto the first page. On the first page,
 * that means ads, shorts actions, a login guide, inserted videos and a banner; later pages get
 * only ads. Click callbacks open "More" menus and not-interested dialogs. Feed-item removals and
 * undos are reported through the events flow, while shorts removals and undos edit the list held
 * by notInterestedController. The firstLoad flag and notInterestedController are shared state
 * written during request and read by later refreshes and callbacks.
 */
package com.altezo.official.module.featured_impl.featured

import android.view.View
import androidx.lifecycle.viewModelScope
import actionoption.IBusinessActionItem
import adinserter.ListInserter
import clicklistener.MixesClickElement
import clicklistener.VideoClickElement
import com.altezo.official.base_impl.PageType
import com.altezo.official.base_impl.TabInfo
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.account_interface.AccountLoginHelper
import com.altezo.official.module.not_interested_interface.NotInterestedTracker
import com.altezo.official.module.operative_banner_interface.OperativeBannerInserter
import com.altezo.official.module.video_insert_interface.VideoInsertConfig
import com.altezo.official.module.video_insert_interface.VideoInsertItem
import com.altezo.official.mvvm.observe
import com.xwray.groupie.Item
import configprovider.FeedConfigProvider
import configtracker.FeedConfigTracker
import feedconfig.FeedConfig
import feedpage.FeedPage
import feedrequest.MoreRequest
import feedrequest.ReadRequest
import feedrequest.RequestManager
import feedrequest.WriteRequest
import feedresponse.ApiResponse
import feedresponse.FeedItem
import guideinserter.LoginGuideInserter
import itemcache.ItemCacheProvider
import itemfactory.ItemFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import listbean.MixesBean
import listbean.VideoBean
import logging.AppLogger
import maxindex.MaxIndexRecorder
import mixesitem.MixesItem
import moremenu.MixesMoreMenu
import moremenu.VideoMoreMenu
import notinterested.NotInterestedController
import notinterested.NotInterestedHelper
import paging.PageResult
import paging.PagedLoader
import videoinserter.VideoInsertMerger
import entity.PlaylistVideoDto as VideoItem

class FeaturedViewModel : PageViewModel() {

    /**
     * Sent on the events flow: isRemoved is true after an item was marked not interested and false
     * after that was undone, with url identifying the item.
     */
    sealed class FeaturedEvent {
        class ItemRemovedEvent(
            val isRemoved: Boolean,
            val url: String,
        ) : FeaturedEvent()
    }

    // argument
    val title: String by lazy {
        // Lazy, so it is first read only when accessed, and bundleLiveData must already hold the
        // bundle by then; the !! throws if the bundle is null or has no "title" string.
        bundleLiveData.value?.getString("title")!!
    }
    val initPage: String by lazy {
        // An empty value selects the default "featured" endpoints in request and requestMore; a
        // non-empty one selects the page-based endpoints keyed by the title.
        bundleLiveData.value?.getString("params")!!
    }
    val position: Int by lazy {
        // Bundle.getInt yields 0 for a missing key, so this !! throws only when the bundle itself
        // is null.
        bundleLiveData.value?.getInt("position")!!
    }

    private val buriedPointTransmit: IBuriedPointTransmit = BuriedPointTransmitFactory.create(
        "featured", "featured"
    )
    /**
     * Created during construction with method references: request builds a full first page and
     * requestMore appends pages using the loader's nextPage.
     */
    val pager = PagedLoader(viewModelScope, ::request, ::requestMore)
    /**
     * With extraBufferCapacity 1, tryEmit can buffer one event for a slow collector; a second
     * event emitted before collection makes tryEmit return false, and every caller here ignores
     * that result, so the event is lost.
     */
    val events =
        MutableSharedFlow<FeaturedEvent>(extraBufferCapacity = 1)

    val pageInfo: PageInfo by lazy {
        PageInfo(position, initPage)
    }

    /**
     * Consumed by takeFirstLoad at the start of each request, so only the very first refresh sees
     * true.
     */
    private var firstLoad = true

    private val tabInfo: TabInfo by lazy {
        // Built from position and title, so it also depends on the bundle; its tabKey is passed to
        // the banner inserter.
        TabInfo(0, "home", "home", position, title, title, "featured")
    }

    /**
     * Null until the first page has been bound, so shorts restore and remove callbacks before then
     * do nothing; every later first-page request replaces it with the controller for the new list.
     */
    var notInterestedController: NotInterestedController? = null
        private set

    /**
     * Returns true only on the first call, then clears the flag.
     */
    fun takeFirstLoad(): Boolean {
        val tmp = firstLoad
        firstLoad = false
        return tmp
    }

    override fun onCreate() {
        pager.refresh(true)
        // Each login cookie emission clears the "featured" cache in RequestManager before
        // refreshing, so that refresh cannot be served from the old cache entry.
        closeEvent.observe(
            AccountHolder.getLoginCookieLiveData(viewModelScope)
        ) {
            AppLogger.tag("account").debug("FeaturedViewModel: getLoginCookieLiveData onEach: ${it}")
            RequestManager.getInstance()
                .cache()
                .clear("featured")
            pager.refresh(true)
        }
        AppLogger.tag("FeaturedViewModel").debug("@${hashCode()}#onCreate()")
    }

    private suspend fun request(
        byUser: Boolean
    ): PageResult<Item> {
        // Each mark records the step that has just finished; finish takes the final item count
        // when there is a list.
        val timer = FeaturedTimer(position, initPage, "first")
        timer.start()
        val response = if (initPage.isNotEmpty()) {
            // The first refresh uses ReadRequest and every later one uses WriteRequest. The flag
            // is cleared even when that first load fails, so a retry already goes out as a
            // WriteRequest.
            val request = if (takeFirstLoad()) ReadRequest("featured#${title}") else WriteRequest("featured#${title}")
            FeaturedRepository.requestPage(
                request, initPage
            )
        } else {
            val request = if (takeFirstLoad()) ReadRequest("featured") else WriteRequest("featured")
            FeaturedRepository.request(request)
        }
        val config = FeedConfigProvider.get(PageType.Featured)
        // items is null when response.data or data.items is null; in that case updateNextPage is
        // not called, so a failed load leaves the pager's next page unchanged.
        val items: List<Item>? = response.data?.run {
            if (this.items != null) {
                pager.updateNextPage(nextPage)
                AppLogger.tag("featured")
                    .info("request, itemSize: ${this.items?.size}, hasMore: ${pager.hasMore()}, nextPage: $nextPage")
            }

            this.items?.let {
                toGroupieItems(it, config)
            }
        }
        // Only logs; each later step runs through ?.let, so a null list flows through to
        // PageResult together with the response code.
        items ?: AppLogger.tag("featured").error("request first error")
        timer.mark("insert_featured_time")

        // Each inserter takes the previous step's output, so this order fixes where ads, shorts
        // bindings, the login guide, merged videos and the banner sit relative to each other. The
        // boolean is false here and true in requestMore.
        val itemsWithAd = items?.let {
            ListInserter.insert(
                it,
                PageType.Featured,
                false,
                buriedPointTransmit,
                tabInfo
            )
        }
        timer.mark("insert_ad_time")

        val itemsWithBindActions = itemsWithAd?.let {
            // Needs the raw response because the shorts come from response.data rather than from
            // the converted list.
            bindItemActions(it, response)
        }
        timer.mark("insert_short_time")

        val itemsWithShorts = itemsWithBindActions?.let {
            // byUser is the value passed into request by the pager.
            LoginGuideInserter.insert(it, byUser)
        }
        timer.mark("insert_login_guide_time")

        val videoItems = itemsWithShorts?.let {
            VideoInsertMerger.merge(
                it,
                ItemCacheProvider.get(PageType.Featured),
                VideoInsertConfig.Default, buriedPointTransmit, config, ::videoEvent, ::undo
            )
        }
        timer.mark("insert_config_video_time")

        val withBanner =
            videoItems?.let { OperativeBannerInserter.insert(it, tabInfo.tabKey) }
        timer.mark("insert_banner_time")

        if (null == withBanner) {
            timer.finish()
        } else {
            timer.finish(withBanner.size)
        }
        return PageResult(response.code, withBanner)
    }

    /**
     * Follow-up pages get only ad insertion: no shorts binding, login guide, video merge or
     * banner, and notInterestedController is left as it is.
     */
    private suspend fun requestMore(): PageResult<Item> {
        AppLogger.tag("featured").info("requestMore")
        val timer = FeaturedTimer(position, initPage, "more")
        timer.start()
        val response = if (initPage.isNotEmpty()) {
            val request = MoreRequest("featured#${title}")
            FeaturedRepository.requestMorePage(
                request, pager.nextPage()
            )
        } else {
            val request = MoreRequest("featured")
            FeaturedRepository.requestMore(request, pager.nextPage())
        }
        val config = FeedConfigProvider.get(PageType.Featured)
        val items: List<Item>? = response.data?.run {
            if (this.items != null) {
                pager.updateNextPage(nextPage)
                AppLogger.tag("featured")
                    .info("requestMore, itemSize: ${this.items?.size}, hasMore: ${pager.hasMore()}, nextPage: $nextPage")
            }

            this.items?.let {
                toGroupieItems(it, config)
            }
        }
        items ?: AppLogger.tag("featured").error("request more error")
        timer.mark("insert_featured_time")

        val itemsWithAd = items?.let {
            ListInserter.insert(
                it,
                PageType.Featured,
                true,
                buriedPointTransmit,
                tabInfo
            )
        }
        timer.mark("insert_ad_time")

        if (null == itemsWithAd) {
            timer.finish()
        } else {
            timer.finish(itemsWithAd.size)
        }
        return PageResult(response.code, itemsWithAd)
    }

    private fun bindItemActions(
        originList: List<Item>,
        response: ApiResponse<FeedPage>,
    ): List<Item> {
        // bind returns a pair of the new list and its controller. Among the cases below, only
        // ShortsNotInterested returns true; an Item click records the maxIndex param, or an empty
        // string when the param is absent.
        val res = NotInterestedHelper.bind(originList, response.data?.shorts,
            buriedPointTransmit,
            { url, option ->
                undoShortsNotInterested(url, option)
            }, { element, view, bean, position, buriedPointTransmit ->
                when (element) {
                    VideoClickElement.Item -> {
                        (buriedPointTransmit.getParam("maxIndex")?.second ?: "").let {
                            MaxIndexRecorder.record(it)
                        }
                        false
                    }

                    VideoClickElement.ShortsNotInterested -> {
                        val videoId = bean.url
                        // option is the first action whose type is "NOT_INTERESTED"; when there is
                        // none it is null, and the dialog then only tracks the event and checks
                        // login.
                        val option = bean.optionItems.firstOrNull {
                            it.type == "NOT_INTERESTED"
                        }
                        showRemoveShortsItemDialog(view, videoId, option)
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
        )
        notInterestedController = res.second
        return res.first
    }

    /**
     * Only More is handled: the menu's callback opens the removal dialog with the bean's single
     * optionItem. Every other element returns false.
     */
    private fun videoEvent(
        element: VideoClickElement,
        view: View,
        bean: VideoBean,
        position: Int,
        buriedPointTransmit: IBuriedPointTransmit,
    ): Boolean {
        return when (element) {
            VideoClickElement.More -> {
                VideoMoreMenu.getInstance().show(view, bean, buriedPointTransmit) {
                    showRemoveFeedItemDialog(view, bean.url, bean.optionItem)
                }
                true
            }

            else -> false
        }
    }

    private fun mixesEvent(
        element: MixesClickElement,
        view: View,
        bean: MixesBean,
        position: Int,
        buriedPointTransmit: IBuriedPointTransmit,
    ): Boolean {
        return when (element) {
            MixesClickElement.More -> {
                MixesMoreMenu.show(view, bean, buriedPointTransmit) {
                    showRemoveFeedItemDialog(view, bean.url, bean.optionItem)
                }
                true
            }

            else -> false
        }
    }

    /**
     * The config is reported only when enabled. Each DTO is mapped by its runtime type, and any
     * type other than MixesItem or VideoItem throws IllegalArgumentException, so one unknown entry
     * fails the whole conversion.
     */
    private fun toGroupieItems(
        dtos: List<FeedItem>,
        config: FeedConfig,
    ): List<Item> {
        val cache = ItemCacheProvider.get(PageType.Featured)
        if (config.isEnabled()) {
            FeedConfigTracker.report(config, PageType.Featured)
        }
        return dtos.map { dto ->
            when (dto) {
                is MixesItem -> {
                    ItemFactory.create(
                        cache, MixesBean(dto), buriedPointTransmit, config, ::mixesEvent, ::undo
                    )
                }

                is VideoItem -> {
                    ItemFactory.create(
                        cache, VideoBean(dto), buriedPointTransmit, config, ::videoEvent, ::undo
                    )
                }

                else -> throw IllegalArgumentException("unknown item type")
            }
        }
    }

    /**
     * On success, the url is restored through the current controller's editor, which is the one
     * from the latest first-page load; on failure a toast is shown.
     */
    private fun undoShortsNotInterested(
        url: String,
        option: IBusinessActionItem,
    ) {
        NotInterestedTracker.track("undo")
        FeaturedRepository
            .undoNotInterested(option) {
                AppLogger.tag("featured")
                    .info("undoNotInterested, video: ${url}, result: ${it}")
                if (it) {
                    val innerList = notInterestedController?.editor
                    innerList?.restore(url)
                } else {
                    showToast(
                        com.tornero.altezo.official.R.string.aud
                    )
                }
            }
    }

    /**
     * Runs only after the login check. A null option or a cancelled result does nothing further.
     * VideoInsertItem options are removed locally by emitting the event straight away. Other
     * options go to the repository first, and the event is emitted only on success, with a toast
     * otherwise.
     */
    private fun showRemoveFeedItemDialog(
        view: View,
        url: String,
        option: IBusinessActionItem?,
    ) {
        NotInterestedTracker.track("remove")
        AccountLoginHelper.checkLogin(this, view.context) {
            transmitParams {
                BuriedPointTransmitFactory.createBundle("not_interested")
            }
            onResult { isCancel ->
                if (!isCancel && option != null) {
                    if (option is VideoInsertItem) {
                        events.tryEmit(
                            FeaturedEvent.ItemRemovedEvent(true, url)
                        )
                    } else {
                        FeaturedRepository
                            .notInterested(option) { isSuccess ->
                                AppLogger.tag("featured")
                                    .info("notInterested, item: ${url}, result: ${isSuccess}")
                                if (isSuccess) {
                                    events.tryEmit(
                                        FeaturedEvent.ItemRemovedEvent(true, url)
                                    )
                                } else {
                                    this@FeaturedViewModel.showToast(
                                        com.tornero.altezo.official.R.string.sj
                                    )
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Mirrors showRemoveFeedItemDialog: VideoInsertItem options emit isRemoved=false at once and
     * skip the repository, while other options emit it only after the repository confirms the
     * undo.
     */
    private fun undo(
        url: String,
        option: IBusinessActionItem,
    ) {
        NotInterestedTracker.track("undo")
        if (option is VideoInsertItem) {
            events.tryEmit(
                FeaturedEvent.ItemRemovedEvent(false,url)
            )
            return
        }
        FeaturedRepository
            .undoNotInterested(option) {
                AppLogger.tag("featured").info("undoNotInterested, video: ${url}, result: ${it}")
                if (it) {
                    events.tryEmit(
                        FeaturedEvent.ItemRemovedEvent(false, url)
                    )
                } else {
                    showToast(com.tornero.altezo.official.R.string.aud)
                }
            }
    }

    /**
     * Unlike feed items, a successful shorts removal edits the controller's list directly instead
     * of emitting an event, and a failure is only logged, with no toast.
     */
    private fun showRemoveShortsItemDialog(
        view: View, videoId: String, option: IBusinessActionItem?
    ) {
        NotInterestedTracker.track("remove")
        AccountLoginHelper.checkLogin(this, view.context) {
            transmitParams {
                BuriedPointTransmitFactory.createBundle("not_interested")
            }
            onResult { isCancel ->
                if (!isCancel && option != null) {
                    FeaturedRepository
                        .notInterested(option) { isSuccess ->
                            AppLogger.tag("featured")
                                .info("notInterested, item: $videoId, result: $isSuccess")
                            if (isSuccess) {
                                val innerList = notInterestedController?.editor
                                innerList?.remove(videoId)
                            } else {
                                AppLogger.debug("fail to remove the shorts video")
                            }
                        }
                }
            }
        }
    }

}
