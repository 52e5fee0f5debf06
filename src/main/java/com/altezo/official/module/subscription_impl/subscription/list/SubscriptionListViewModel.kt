/*
 * Backs a subscription list page: it supplies the list header's LiveData states and empty-state
 * content, opens a channel when a row is clicked, and loads subscriptions page by page from
 * SubscriptionRepository. The two load methods share pageKey. loadSubscriptions must run first: it
 * fetches with an empty key and stores the returned nextPageKey. fetchNextPage then reads and
 * replaces that key on each call. A retry from the header goes through reload.
 */
package com.altezo.official.module.subscription_impl.subscription.list

import android.view.View
import androidx.lifecycle.MutableLiveData
import subscriptionitem.SubscriptionListItem
import subscriptiondata.SubscriptionRepository
import statusui.PlaylistHeaderProvider
import statusui.PlaylistHeaderUi
import listconfig.ListConfig
import listcontract.ListViewContract
import listentry.ListEntry
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.module.channel_interface.IChannelInterface
import com.altezo.official.page.list_frame.ListFrame
import com.altezo.official.page.list_frame.ListItem
import com.tornero.altezo.official.R
import resource.toResString as getString

class SubscriptionListViewModel() : PageViewModel(), PlaylistHeaderProvider, ListViewContract<ListEntry> {

    /**
     * Holds fixed empty-state content for the header; action starts as null, so no click handler
     * is attached by default.
     */
    class EmptyStateConfig internal constructor() : PlaylistHeaderUi {
        override val iconRes = MutableLiveData(R.attr.ui)
        override val textRes = MutableLiveData(0)
        override val message = MutableLiveData(R.string.ama.getString())
        override val action = MutableLiveData<((View) -> Unit)?>(null)
    }

    override var pageFrame: ListFrame? = null
    /**
     * Stays empty until loadSubscriptions stores a key; while it is empty, fetchNextPage stops
     * without calling the repository.
     */
    override var pageKey: String = ""

    // ========= ListViewContract =========
    override var config: ListConfig<ListEntry>? = null
        private set

    // ========= PlaylistHeaderProvider =========
    override val viewState: PlaylistHeaderUi = EmptyStateConfig()

    override val loadingLive = MutableLiveData(false)
    override val visibleLive = MutableLiveData(true)
    override val errorLive = MutableLiveData(false)
    override val refreshingLive = MutableLiveData(false)
    override val hasMoreLive = MutableLiveData(false)
    override val emptyLive = MutableLiveData(false)
    override val enabledLive = MutableLiveData(false)
    override val titleLive = MutableLiveData(R.string.aqx)
    override val subtitleLive = MutableLiveData(R.string.azk)
    override val countLive = MutableLiveData(R.string.jq)

    override fun onRetry() {
        reload()
    }

    override fun dispose() { }

    // ========= Click =========

    override val subscriptions = MutableLiveData<List<ListItem>>()

    override val feedItems = MutableLiveData<List<ListItem>>()

    override fun onSubscriptionClick(view: View, item: ListEntry?) {
        // A click without an entry is ignored; otherwise the channel opens with the entry's url,
        // id and name and a tracking instance created for subscription_list.
        if (item == null) return
        IChannelInterface.openChannel(
            BuriedPointTransmitFactory.create("subscription_list"),
            item.url,
            item.id,
            item.name
        )
    }

    // First page: load with an empty page key and remember the next one
    override suspend fun loadSubscriptions(): MutableList<ListEntry>? {
        val page = SubscriptionRepository.loadPage("") ?: return null
        // Overwrites any key left from earlier paging, so calling this again restarts paging from
        // the first page's next key.
        pageKey = page.nextPageKey
        // A page whose items are null yields null rather than an empty list; each repository item
        // is wrapped in a SubscriptionListItem.
        return page.items?.map { SubscriptionListItem(it) }?.toMutableList()
    }

    // Next page: only when a page key is known
    override suspend fun fetchNextPage(): MutableList<ListEntry>? {
        // ifEmpty is inline, so this return exits fetchNextPage itself: if the previous page had
        // nextPageKey "", pageKey is "" and null comes back with no request made.
        val current = pageKey.ifEmpty { return null }
        val page = SubscriptionRepository.loadPage(current) ?: return null
        pageKey = page.nextPageKey
        return page.items?.map { SubscriptionListItem(it) }?.toMutableList()
    }
}
