/*
 * Builds the list of share targets for an apk and carries out the share when the user picks one.
 * onRequestData starts an invite-link lookup, then resolves targets from the data source's intent.
 * Those targets are filtered by contentFilter and passed through listProcessor. Most lazy members
 * reach the parent view model, so parentFragmentViewModelGet must be assigned before any of them
 * is first read, and shareToFun before an item is selected. A selection goes to the first handler
 * that matches, then starts an apk download for that package.
 */
package com.altezo.official.module.share_impl.share_apk

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import clipboard.ShareClipboard
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.page.list_frame.ListItem
import com.altezo.official.page.list_frame.ListPageDelegate
import com.altezo.official.page.list_frame.ListPageViewModel
import com.tornero.altezo.official.R
import invite.InviteLinkFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listconfig.ListConfig
import sharedownload.ApkDownloadTask
import sharefilter.ShareApkFilter
import sharehandler.ShareHandler
import shareintent.ShareIntentHost
import shareintent.ShareIntentParser
import shareitem.ShareItem
import sharelink.ShareEligibility
import sharelink.ShareLinkBuilder
import sharelist.ShareListProcessor
import shareparams.ShareParams
import shareparent.ParentViewModel
import sharetarget.ShareTarget

/**
 * Vanced apk shared list
 */
class ShareApkViewModel : PageViewModel(), ShareIntentHost, ListPageViewModel<ShareItem> {

    /**
     * Supplies the view model of the parent fragment
     */
    lateinit var parentFragmentViewModelGet: () -> ParentViewModel?

    /**
     * Performs the share with the matched handler
     */
    lateinit var shareToFun: (ShareHandler, ShareTarget) -> Unit

    override var listDelegate: ListPageDelegate<*>? = null

    override val listConfig: ListConfig<*>? = null

    override val shareTitle: String = ""

    /**
     * Resolved once on first access; throws if the supplier is still unassigned or returns null.
     */
    override val parentViewModel: ParentViewModel by lazy { parentFragmentViewModelGet()!! }

    /**
     * Data source of apk shared list
     */
    val shareApkDataSource: ShareApkDataSource by lazy {
        ShareApkDataSource(parentViewModel.activityContext)
    }

    /**
     * Apk share params
     */
    var shareParams: ShareParams = ShareLinkHandler()

    /**
     * Resolves share targets from the share intent
     */
    val intentResolver: ShareIntentParser = ShareIntentParser()

    /**
     * Post-processes the resolved share list
     */
    val listProcessor: ShareListProcessor by lazy {
        ShareListProcessor(shareHelper = parentViewModel.shareModule.shareHelper)
    }

    /**
     * All available share handlers
     */
    val shareHandlers: List<ShareHandler> by lazy {
        // Each handler receives shareParams as it stands when this list is first built, so a later
        // reassignment of shareParams is not seen by handlers created before it. List order sets
        // matching priority in onItemSelected: link, then copy, then system.
        listOf(
            ShareApkLinkItem(
                shareApkDataSource, parentViewModel.shareConfig, shareParams
            ),
            ShareApkCopyItem(
                shareApkDataSource, parentViewModel.shareConfig, shareParams
            ),
            ShareApkSystemItem(
                shareApkDataSource, parentViewModel.shareConfig, shareParams
            )
        )
    }

    /**
     * Filters out unsupported share targets
     */
    val contentFilter: ShareApkFilter by lazy { ShareApkFilter() }

    /**
     * Built on first access from the parent's apk directory, with "vanced_apk" as the key base
     * directory.
     */
    override val apkDownloader: ApkDownloadTask by lazy {
        ApkDownloadTask(
            cdnBaseDirectory = parentViewModel.apkDirectory, keyBaseDirectory = "vanced_apk"
        )
    }

    override val listData: MutableLiveData<List<ListItem>> = MutableLiveData()

    override val appendData: MutableLiveData<List<ListItem>> = MutableLiveData()

    override val refreshing: MutableLiveData<Boolean> = MutableLiveData(false)

    override val loadingMore: MutableLiveData<Boolean> = MutableLiveData(false)

    override val noMoreData: MutableLiveData<Boolean> = MutableLiveData(false)

    override val showLoading: MutableLiveData<Boolean> = MutableLiveData()

    override val showError: MutableLiveData<Boolean> = MutableLiveData()

    override val showEmpty: MutableLiveData<Boolean> = MutableLiveData()

    override val showContent: MutableLiveData<Boolean> = MutableLiveData()

    override val tipTitle: MutableLiveData<Int> = MutableLiveData(R.string.aqx)

    override val tipMessage: MutableLiveData<Int> = MutableLiveData(R.string.azk)

    override val tipButtonText: MutableLiveData<Int> = MutableLiveData(R.string.jq)

    /**
     * Reloading behaves the same as a pull-to-refresh.
     */
    override fun reload() {
        refresh()
    }

    /**
     * Both calls run as children of this scope. Only the queried list is returned; the invite
     * result is discarded.
     */
    override suspend fun onRequestData(): List<ShareItem>? {
        return withContext(Dispatchers.Default) {
            val inviteJob = async { launchInviteCheck() }
            val queryJob = async { queryShareApkList() }
            // launchInviteCheck returns the Job from viewModelScope.launch, so this await ends
            // once the launch is issued. The invite fetch keeps running in viewModelScope and may
            // update shareParams after the list has been returned.
            inviteJob.await()
            queryJob.await()
        }
    }

    /**
     * The list has no paging; null means there is nothing more to load.
     */
    override suspend fun onRequestMoreData(): List<ShareItem>? = null

    /**
     * Fetches the invite link and updates the share params with it
     */
    private suspend fun launchInviteCheck() = viewModelScope.launch(Dispatchers.IO) {
        if (
            !ShareEligibility.isEligible()
        ) return@launch
        // The clipboard text is turned into a link of type "invite". If the builder returns the
        // text unchanged, there is nothing to fetch, so the check stops.
        val text = ShareClipboard.readLink()
        val url = ShareLinkBuilder.buildLink(text, "invite")
        if (text == url) {
            return@launch
        }
        val shareLink = InviteLinkFetcher().fetch(url)
        // shareParams is replaced only by a non-empty fetched link that differs from the request
        // URL; otherwise the default ShareLinkHandler stays.
        if (shareLink != url && shareLink.isNotEmpty()) {
            shareParams = ShareLinkHandler(shareLink)
        }
    }

    /**
     * Loads the share apk list from the share intent
     */
    private suspend fun queryShareApkList(): MutableList<ShareItem>? {
        return withContext(Dispatchers.Default) {
            // With no intent available, the result is null rather than an empty list.
            shareApkDataSource.getIntent()?.let {
                intentResolver.resolve(it)
                    .filter { item ->
                        contentFilter.accepts(item.packageName, item.activityName)
                    }
                    .run { listProcessor.process(this) }
                    .toMutableList()
            }
        }
    }

    override fun onItemSelected(view: View, item: ShareItem?) {
        item ?: return
        // Uses the first handler in shareHandlers order that matches the item's package and
        // activity. If none matches, nothing is shared and no download starts.
        shareHandlers.firstOrNull { it.matches(item.packageName, item.activityName) }?.let {
            shareToFun(it, item)
            // The download for the item's package starts after shareToFun has returned.
            apkDownloader.download(item.packageName)
        }
    }
}
