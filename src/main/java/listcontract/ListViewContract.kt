package listcontract

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.altezo.official.page.list_frame.ListFrame
import com.altezo.official.page.list_frame.ListItem
import kotlinx.coroutines.CoroutineScope
import listconfig.ListConfig

/**
 * A list page's view model as its list frame drives it: the pages it loads, the rows shown
 * ([subscriptions] the first page, [feedItems] each page added) and the states its page shows
 * (loading, content, failure with its texts, empty, refreshing, more to come).
 */
interface ListViewContract<T : ListItem> {
    var pageFrame: ListFrame?
    var pageKey: String
    val config: ListConfig<T>?
    val loadingLive: MutableLiveData<Boolean>
    val visibleLive: MutableLiveData<Boolean>
    val errorLive: MutableLiveData<Boolean>
    val refreshingLive: MutableLiveData<Boolean>
    val hasMoreLive: MutableLiveData<Boolean>
    val emptyLive: MutableLiveData<Boolean>
    val enabledLive: MutableLiveData<Boolean>
    val titleLive: MutableLiveData<Int>
    val subtitleLive: MutableLiveData<Int>
    val countLive: MutableLiveData<Int>
    val subscriptions: MutableLiveData<List<ListItem>>
    val feedItems: MutableLiveData<List<ListItem>>

    fun onRetry()

    /** Loads the first page again. */
    fun reload() {
        pageFrame?.reload()
    }

    fun onSubscriptionClick(view: View, item: T?)

    suspend fun loadSubscriptions(): MutableList<T>?

    suspend fun fetchNextPage(): MutableList<T>?

    /** Shows this page's list in [recyclerView], loading with [scope], and loads its first page. */
    fun attachFrame(recyclerView: RecyclerView, scope: CoroutineScope): ListFrame {
        val frame = ListFrame(recyclerView, scope, this, ::loadSubscriptions, ::fetchNextPage) { state ->
            loadingLive.value = state.loading && state.refresh && state.total == 0
            refreshingLive.value = state.loading && state.refresh && state.total > 0
            if (!state.loading) {
                if (state.refresh) {
                    errorLive.value = state.items == null && state.total == 0
                    emptyLive.value = state.items?.isEmpty() == true
                    state.items?.let { subscriptions.value = it }
                } else {
                    state.items?.let { feedItems.value = it }
                }
                hasMoreLive.value = state.hasMore
            }
            visibleLive.value = state.total > 0
        }
        pageFrame = frame
        frame.reload()
        return frame
    }
}
