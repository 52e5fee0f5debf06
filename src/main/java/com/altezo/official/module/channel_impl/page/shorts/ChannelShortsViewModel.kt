/*
 * Builds the item list for a channel's shorts tab and handles subscribe actions from its items.
 * The pager calls request to fill the list, and request reads the channel from the parent
 * ShortsChannelViewModel, looked up lazily, so that parent's homeInfo and this transmit must be
 * set before loading. openChannel runs a login flow and subscribes only when the login result is
 * false.
 */
package com.altezo.official.module.channel_impl.page.shorts

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import channeldata.ChannelEntity
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.account_interface.AccountLoginHelper
import com.altezo.official.module.channel_impl.ChannelItemActions
import com.altezo.official.module.channel_impl.page.ShortsChannelViewModel
import com.altezo.official.module.subscription_interface.SubscriptionModule
import com.xwray.groupie.Item
import entity.BaseAdItem
import items.ShareMyselfDataSource
import java.io.Serializable
import kotlinx.coroutines.launch
import paging.PageResult
import paging.PagedLoader
import shelf.BannerItem

class ChannelShortsViewModel : PageViewModel(), ChannelItemActions {
    lateinit var transmit: IBuriedPointTransmit

    /**
     * The parent lookup runs on first access, and later calls reuse that result.
     */
    private val parentLazy = lazy {
        findParentViewModel(ShortsChannelViewModel::class.java)
    }

    /**
     * No load-more function is passed, so request supplies all items.
     */
    val pager = PagedLoader<Item>(viewModelScope, ::request, null)

    override fun openChannel(context: Context?, channel: ChannelEntity, sourceFrom: Int, transmit: IBuriedPointTransmit) {
        AccountLoginHelper.login(this@ChannelShortsViewModel, context) {
            extras = {
                Bundle().apply {
                    // The cast throws ClassCastException if transmit is not Serializable.
                    putSerializable("data_buried_point_params", transmit as Serializable)
                }
            }
            onLoginResult {
                if (!it) {
                    viewModelScope.launch {
                        // A subscribed channel passes subscribedText and an unsubscribed one
                        // passes unsubscribedText.
                        SubscriptionModule.subscribe(
                            channel.id,
                            channel.isSubscribed,
                            if (channel.isSubscribed) channel.subscribedText else channel.unsubscribedText,
                            transmit,
                            "channelShorts"
                        )
                    }
                }
            }
        }
    }

    override fun isSubscribeEnabled(): Boolean = false

    fun getParentViewModel(): ShortsChannelViewModel = parentLazy.value

    suspend fun request(isBeginning: Boolean): PageResult<Item> {
        val items = mutableListOf<Item>()
        // The !! throws NullPointerException if homeInfo has no value yet.
        val channel = getParentViewModel().homeInfo.value!!
        items.add(ShareMyselfDataSource(channel, this, transmit))

        // only the shorts tabs are shown as shelves
        val platformTabs = channel.tabs.filter { it.type == "shorts" }
        platformTabs.forEach { tab ->
            val tabEntity = BaseAdItem(tab)
            // After the filter every tab's type is "shorts", so this third argument is always
            // true.
            items.add(BannerItem(tabEntity, this, transmit, tab.type != "video", 6))
        }

        // The status is always 200, even when no shorts tabs exist and only the channel item is
        // returned.
        return PageResult(
            200,
            items
        )
    }


}
