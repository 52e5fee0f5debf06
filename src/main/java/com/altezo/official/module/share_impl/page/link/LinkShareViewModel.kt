/*
 * Backs a share page that lists apps able to receive a share link and routes a tapped app to a
 * matching share handler. loadData runs two jobs side by side. One may swap shareLink for a short
 * link and record which kind was used. The other asks for the apps that accept the share intent,
 * then filters and processes them into the returned list. Clicks go through handleItemClick, which
 * picks a handler, sets its link type from the recorded parameter and calls shareToFun. shareLink,
 * shareTitle and shareToFun must be set before use.
 */
package com.altezo.official.module.share_impl.page.link

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.page.list_frame.ListFrame
import com.altezo.official.page.list_frame.ListItem
import com.altezo.official.page.list_frame.ListPageDelegate
import com.tornero.altezo.official.R
import content.ContentSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import sharecore.ShareContext
import sharecore.ShareRegistry
import sharefilter.ShareApkFilter
import sharefilter.ShareTargetFilter
import sharehandler.ShareHandler
import shareintent.ShareIntentProvider
import shareitem.ShareItem
import sharelink.IShareViewModel
import sharelink.InviteLinkFetcher
import sharelist.ShareListProcessor
import shareparams.ShareParams
import sharereport.ShareReporter
import shareresult.ShareResult
import shortlink.ShareEligibility
import shortlink.ShareLinkBuilder

class LinkShareViewModel : PageViewModel(), IShareViewModel {
    /**
     * Read by resolveLink and by the handler list when it is first built, so it must be assigned
     * before either of them runs.
     */
    lateinit var shareLink: String
    lateinit var shareTitle: String

    val inviteLinkFetcher = InviteLinkFetcher()

    override lateinit var shareToFun: (ShareHandler, ShareResult) -> Unit

    override val shareApkHost: ShareIntentProvider by lazy { BaseAdItem() }

    override val shareParams: ShareParams by lazy { JsonLogger() }

    override val shareListProcessor: ShareListProcessor by lazy { ShareListProcessor(ShareRegistry().build()) }

    override val shareFilter: ShareTargetFilter by lazy { ShareApkFilter() }

    var buriedPointTransmit: IBuriedPointTransmit? = null

    /**
     * Built once, on first access, with the title and link values current at that moment. A later
     * reassignment of shareLink, such as by resolveLink, does not reach handlers already built.
     * All three handlers share one ShareContext.
     */
    override val shareHandlers: List<ShareHandler> by lazy {
        val shareContext: ShareContext = ShareContext()
        listOf(
            ShareMyselfDataSource(
                shareTitle,
                shareLink,
                shareApkHost,
                shareParams,
                shareContext,
            ),
            ShareLinkHandler(
                shareTitle, shareLink, shareApkHost, shareParams, shareContext,
            ),
            ColorCycleDrawable(
                shareTitle, shareLink, shareApkHost, shareParams, shareContext,
            ),
        )
    }

    override fun onItemClick(view: View, item: ShareItem?) {
        item?.let { handleItemClick(it) }
    }

    fun handleItemClick(item: ShareItem) {
        AppLogger.tagged("LinkShareViewModel")
            .info("pkg:${item.pkg},launchActivityName:${item.launchActivityName}")
        // The first handler whose canHandle accepts the package and activity wins, so list order
        // sets priority. If none matches, nothing is shared or reported.
        shareHandlers.find {
            it.canHandle(
                item.pkg,
                item.launchActivityName
            )
        }?.let { shareH ->
            with(shareH.params()) {
                // Uses the second value of the "share_link_type" parameter pair when the transmit
                // and the parameter exist, otherwise shareParams.defaultLinkType(). For example,
                // after resolveLink records "short_link", the handler gets "short_link".
                linkType =
                    buriedPointTransmit?.getParam("share_link_type")?.second
                        ?: shareParams.defaultLinkType()
            }
            shareToFun.invoke(shareH, item)
            // The select click is reported only after shareToFun has been invoked, and only when a
            // transmit is set.
            buriedPointTransmit?.let { ShareReporter.reportShareSelectClick(it, item.pkg) }
        }
    }

    override fun onShareResult(pkg: String, success: Boolean) {
        buriedPointTransmit?.let { ShareReporter.reportActionShareResult(it, pkg, success) }
        // moreState is set whether the share succeeded or failed.
        moreState.setValue(true)
    }

    fun markMoreState() {
        moreState.setValue(true)
    }

    override var listFrame: ListFrame? = null

    override var contentSource: ContentSource? = null
        private set

    // Replaces the share link with a short link when eligible, in the background.
    private suspend fun resolveLink() = viewModelScope.launch(Dispatchers.IO) {
        // The link is replaced only when a transmit is present and ShareEligibility allows it.
        var link = shareLink
        buriedPointTransmit?.let {
            if (ShareEligibility.isEligible()) {
                link = inviteLinkFetcher.fetch(ShareLinkBuilder.build(shareLink, it))
            }
        }
        // Marks "origin_link" whenever the fetched link equals the original, including when no
        // fetch happened. handleItemClick later reads this value.
        buriedPointTransmit?.addParam(
            "share_link_type",
            if (link == shareLink) "origin_link" else "short_link"
        )
        shareLink = link
    }

    private suspend fun loadTargets()= withContext(Dispatchers.Default) {
        // A null share intent makes the whole block return null, so loadData yields null and no
        // query is made.
        inviteLinkFetcher.queryItems(shareApkHost.intent ?: return@withContext null).filter {
            shareFilter.accept(it.pkg, it.launchActivityName)
        }.let(shareListProcessor::process).toMutableList()
    }

    override val itemsLiveData: MutableLiveData<List<ListItem>> = MutableLiveData()
    override val pagedItemsLiveData: MutableLiveData<List<ListItem>> = MutableLiveData()
    override val loadingState = MutableLiveData(false)
    override val refreshState = MutableLiveData(false)
    override val loadMoreState = MutableLiveData(false)
    override val emptyState = MutableLiveData<Boolean>()
    override val errorState = MutableLiveData<Boolean>()
    override val netErrorState = MutableLiveData<Boolean>()
    override val noMoreState = MutableLiveData<Boolean>()
    override val emptyTextRes = MutableLiveData(R.string.list_empty_text)
    override val errorTextRes = MutableLiveData(R.string.list_error_text)
    override val noMoreTextRes = MutableLiveData(R.string.list_no_more_text)
    override val refreshEnabled = MutableLiveData(false)
    override val moreState = MutableLiveData(false)
    private var linkCache: String = ""

    override fun initData() {
        onDestroyView()
        // The show event is reported only if buriedPointTransmit was assigned before initData.
        buriedPointTransmit?.let { ShareReporter.reportActionShareShow(it) }
    }

    // Only the launch of the link job is awaited, not its completion.
    override suspend fun loadData(): List<ShareItem>? = withContext(Dispatchers.Default) {
        // Both jobs start concurrently on the Default dispatcher.
        val a = async { resolveLink() }
        val b = async { loadTargets() }
        a.await()
        // Only the target list is returned; a's value is discarded.
        b.await()
    }

    /**
     * The page has no paging, so loading more always gives null.
     */
    override suspend fun loadMore()= null

    override fun cachedLink() = linkCache
}
