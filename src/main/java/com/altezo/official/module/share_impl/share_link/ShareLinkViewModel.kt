/*
 * A view model that lists apps a link can be shared to and hands a tapped entry to the first share
 * handler that accepts it. loadAll starts two coroutines on the default dispatcher:
 * checkInviteLink, which may replace shareConfig with invite params taken from the clipboard, and
 * loadShareTargets, which parses share targets from an intent and filters them twice. shareConfig
 * is the shared state: handlers receive it when they are built and again on every click.
 * parentFragmentViewModelGet and shareToFun must be assigned before any lazy member is read or an
 * item is clicked.
 */
package com.altezo.official.module.share_impl.share_link

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import shareitem.ShareItem
import shareresult.ShareResult
import sharefilter.ShareApkFilter
import shareprocessor.ShareListProcessor
import sharehandler.ShareHandler
import shareparams.DefaultShareParams
import shareparams.InviteShareParams
import shareparams.ShareParams
import invitelink.InviteLinkFetcher
import parentpage.ParentViewModel
import sharecontract.ShareIntentParser
import sharecontract.ShareLinkContract
import sharelink.ShareEligibility
import sharelink.ShareLinkBuilder
import apkdownload.ApkDownloadTask
import clipboard.ClipboardProvider.ShareClipboard
import applog.AppLogger
import contentsource.ContentSource
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.page.list_frame.ListFrame
import com.altezo.official.page.list_frame.ListItem
import com.altezo.official.page.list_frame.ListPageDelegate
import com.tornero.altezo.official.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareLinkViewModel : PageViewModel(), ShareLinkContract {

    /**
     * Read once, on the first access to parentViewModel; a null result makes that access throw
     * through the !! in parentViewModelLazy.
     */
    lateinit var parentFragmentViewModelGet: () -> ParentViewModel?

    override var listFrame: ListFrame? = null
    override val contentSource: ContentSource? = null

    val intentParser = ShareIntentParser()

    override val itemsData = MutableLiveData<List<ListItem>>()
    override val moreItemsData = MutableLiveData<List<ListItem>>()
    override val loadingFlag = MutableLiveData(false)
    override val emptyFlag = MutableLiveData(false)
    override val errorFlag = MutableLiveData(false)
    override val shareLink: String = ""

    lateinit var shareToFun: (ShareHandler, ShareResult) -> Unit

    private val parentViewModelLazy = lazy { parentFragmentViewModelGet()!! }
    override val parentViewModel: ParentViewModel
        get() = parentViewModelLazy.value

    private val shareHelperLazy = lazy {
        ShareHelper(
            parentViewModel.getActivityContext()
        )
    }

    val shareHelper: ShareHelper
        get() = shareHelperLazy.value

    /**
     * Volatile because checkInviteLink writes it from an IO coroutine while onItemClick reads it
     * from the click path.
     */
    @Volatile
    var shareConfig: ShareParams = DefaultShareParams()

    /**
     * List order decides priority, since onItemClick takes the first handler that accepts. Each
     * handler gets the shareConfig current at the first access to this list.
     */
    val shareHandlers: List<ShareHandler> by lazy {
        listOf(
            SettingsDebugItem(shareHelper, parentViewModel.getLiveDataOwner(), shareConfig),
            ShareMyselfDataSource(shareHelper, parentViewModel.getLiveDataOwner(), shareConfig),
            BaseAdItem(shareHelper, parentViewModel.getLiveDataOwner(), shareConfig),
            JsonLogger(shareHelper, parentViewModel.getLiveDataOwner(), shareConfig),
            ShareLinkHandler(shareHelper, parentViewModel.getLiveDataOwner(), shareConfig),
            ColorCycleDrawable(shareHelper, parentViewModel.getLiveDataOwner(), shareConfig),
        )
    }

    val packageFilter: ShareListProcessor by lazy {
        ShareListProcessor(parentViewModel.getSettings().getPackageFilterList())
    }

    /**
     * This is a ShareApkFilter; the local resolver inside checkInviteLink is an InviteLinkFetcher
     * and shadows this name there.
     */
    val resolver by lazy { ShareApkFilter() }
    override val shareTracker by lazy {
        ApkDownloadTask(
            parentViewModel.getDownloadDir(),
            "vanced_link"
        )
    }

    override val refreshEnable = MutableLiveData<Boolean>()
    override val loadMoreEnable = MutableLiveData<Boolean>()
    override val noMoreData = MutableLiveData<Boolean>()
    override val refreshing = MutableLiveData<Boolean>()
    override val emptyTextRes = MutableLiveData(R.string.share_link_empty)
    override val errorTextRes = MutableLiveData(R.string.share_link_error)
    override val retryTextRes = MutableLiveData(R.string.share_link_retry)

    override fun initData() {
        loadListItems()
    }

    override fun onItemClick(view: View, item: ShareItem?) {
        val data = item ?: return
        AppLogger.forTag("LinkShareViewModel")
            .log("pkg:${data.packageName},launchActivityName:${data.launchActivityName}")
        // When no handler accepts the package and activity, the click does nothing and nothing is
        // recorded.
        val handler = shareHandlers.firstOrNull { it.accepts(data.packageName, data.launchActivityName) }
        if (handler != null) {
            // Reapplies the current shareConfig, so an invite link resolved after the handlers
            // were built still reaches the chosen handler.
            handler.configure(shareConfig)
            shareToFun(handler, data)
            shareTracker.record(data.packageName)
        }
    }

    override suspend fun loadAll(): List<ShareItem>? {
        return withContext(Dispatchers.Default) {
            // Both tasks start together; only the share targets are returned, and the invite check
            // affects the result only through shareConfig.
            val job = async { checkInviteLink() }
            val deferredItem = async { loadShareTargets() }
            job.await()
            val items = deferredItem.await()
            return@withContext items
        }
    }

    /**
     * There are no recent shares here, so this always yields null.
     */
    override suspend fun loadRecentShares(): List<ShareItem>? = null

    // Switches the share params to an invite link when one can be resolved from the clipboard text.
    private suspend fun checkInviteLink() = viewModelScope.launch(Dispatchers.IO) {
        if (!ShareEligibility.isEligible()) return@launch
        val raw = ShareClipboard.currentText()
        val clean = ShareLinkBuilder.build(raw, "invite")
        // When building the invite link leaves the clipboard text unchanged, there is nothing to
        // fetch.
        if (raw == clean) {
            return@launch
        }
        val resolver = InviteLinkFetcher()
        val link = resolver.fetch(clean)
        // shareConfig keeps its previous value unless the fetch returns a non-empty link that
        // differs from the one sent.
        if (link != clean && link.isNotEmpty()) {
            shareConfig = InviteShareParams(link)
        }
    }

    private suspend fun loadShareTargets(): List<ShareItem>? =
        withContext(Dispatchers.Default) {
            val senderIntent = shareHelper.createIntent()
            // When no intent can be created, null flows back unchanged through loadAll.
            if (senderIntent != null) {
                val raw = intentParser.parse(senderIntent)
                // Targets pass the per-activity filter first, then the settings-based package
                // list, and the result is copied into a mutable list.
                val filtered = raw.filter { resolver.accept(it.packageName, it.launchActivityName) }
                return@withContext packageFilter.process(filtered).toMutableList()
            }
            return@withContext null
        }
}
