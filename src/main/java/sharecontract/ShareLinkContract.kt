package sharecontract

import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import apkdownload.ApkDownloadTask
import com.altezo.official.page.list_frame.ListFrame
import com.altezo.official.page.list_frame.ListItem
import contentsource.ContentSource
import parentpage.ParentViewModel
import sharelink.InviteLinkFetcher
import shareitem.ShareItem

/** The view model of the share sheet's link page: the targets ([loadAll]) and the list's states. */
interface ShareLinkContract {
    var listFrame: ListFrame?
    val contentSource: ContentSource?
    val itemsData: MutableLiveData<List<ListItem>>
    val moreItemsData: MutableLiveData<List<ListItem>>
    val loadingFlag: MutableLiveData<Boolean>
    val emptyFlag: MutableLiveData<Boolean>
    val errorFlag: MutableLiveData<Boolean>
    val shareLink: String
    val parentViewModel: ParentViewModel
    /** Where the app a share went to is recorded. */
    val shareTracker: ApkDownloadTask
    val refreshEnable: MutableLiveData<Boolean>
    val loadMoreEnable: MutableLiveData<Boolean>
    val noMoreData: MutableLiveData<Boolean>
    val refreshing: MutableLiveData<Boolean>
    val emptyTextRes: MutableLiveData<Int>
    val errorTextRes: MutableLiveData<Int>
    val retryTextRes: MutableLiveData<Int>

    suspend fun loadAll(): List<ShareItem>?

    suspend fun loadRecentShares(): List<ShareItem>?

    fun onItemClick(view: View, item: ShareItem?)

    /** Loads the targets into the page's list, once it has one. */
    fun loadListItems() {
        listFrame?.reload()
    }
}

/** The activities a share intent reaches, as share targets. */
class ShareIntentParser {
    fun parse(intent: Intent): List<ShareItem> = InviteLinkFetcher().queryItems(intent)

    fun resolve(intent: Intent) = parse(intent)
}
