package sharelink

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.altezo.official.page.list_frame.ListFrame
import com.altezo.official.page.list_frame.ListItem
import contentsource.ContentSource
import sharefilter.ShareTargetFilter
import sharehandler.ShareHandler
import shareintent.ShareIntentProvider
import shareitem.ShareItem
import sharelist.ShareListProcessor
import shareparams.ShareParams
import shareresult.ShareResult

/**
 * The view model of a link's share page: the targets it lists ([loadData]) through its host's
 * intent, filter and order, the handlers that share to them, and the list's states. The page
 * hands each share to [shareToFun] and tells [onShareResult] how it went.
 */
interface IShareViewModel {
    var shareToFun: (ShareHandler, ShareResult) -> Unit
    val shareApkHost: ShareIntentProvider
    val shareParams: ShareParams
    val shareListProcessor: ShareListProcessor
    val shareFilter: ShareTargetFilter
    val shareHandlers: List<ShareHandler>

    var listFrame: ListFrame?
    val contentSource: ContentSource?
    val itemsLiveData: MutableLiveData<List<ListItem>>
    val pagedItemsLiveData: MutableLiveData<List<ListItem>>
    val loadingState: MutableLiveData<Boolean>
    val refreshState: MutableLiveData<Boolean>
    val loadMoreState: MutableLiveData<Boolean>
    val emptyState: MutableLiveData<Boolean>
    val errorState: MutableLiveData<Boolean>
    val netErrorState: MutableLiveData<Boolean>
    val noMoreState: MutableLiveData<Boolean>
    val emptyTextRes: MutableLiveData<Int>
    val errorTextRes: MutableLiveData<Int>
    val noMoreTextRes: MutableLiveData<Int>
    val refreshEnabled: MutableLiveData<Boolean>
    /** Set once a share went out: the page closes. */
    val moreState: MutableLiveData<Boolean>

    fun onItemClick(view: View, item: ShareItem?)

    fun onShareResult(pkg: String, success: Boolean)

    suspend fun loadData(): List<ShareItem>?

    suspend fun loadMore(): List<ShareItem>?

    /** The short link kept from an earlier share, or "". */
    fun cachedLink(): String

    /** The page's views are gone: so is its list. */
    fun onDestroyView() {
        listFrame = null
    }
}
