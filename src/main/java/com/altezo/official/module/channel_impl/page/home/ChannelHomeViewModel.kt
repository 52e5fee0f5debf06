/*
 * Builds the channel home tab from the parent ChannelViewModel's homeInfo: a title item, a channel
 * list item, then one video card per section, all returned with code 200 through pager. It also
 * implements ChannelItemActions. openChannel runs the login helper and then calls
 * SubscriptionModule.subscribe with the channel's current state. isSubscribeEnabled reports false.
 * transmit is lateinit and must be set before request or openChannel reads it.
 */
package com.altezo.official.module.channel_impl.page.home

import entity.ChannelSectionEntity
import items.ChannelListItem
import items.ChannelTitleItem
import cards.ChannelVideoItem
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import paging.PageResult
import paging.PagedLoader
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.account_interface.AccountLoginHelper
import com.altezo.official.module.channel_impl.ChannelItemActions
import com.altezo.official.module.channel_impl.page.ChannelViewModel
import com.altezo.official.module.subscription_interface.SubscriptionModule
import com.xwray.groupie.Item
import kotlinx.coroutines.launch
import java.io.Serializable
import channeldata.ChannelEntity

/**
 * 频道首页 Tab 的 ViewModel。
 *
 * 展示频道标题、频道信息及各分区内容。
 */
class ChannelHomeViewModel : PageViewModel(), ChannelItemActions {

    val pager = PagedLoader(
        scope = viewModelScope,
        mapper = ::request,
        null
    )

    /**
     * 获取父 [ChannelViewModel] 实例。
     */
    val parentViewModel: ChannelViewModel by lazy {
        getParentViewModel(ChannelViewModel::class.java)
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    public lateinit var transmit: IBuriedPointTransmit

    /**
     * 根据父 ViewModel 中的主页信息构建标题、频道信息及分区列表项。
     */
    suspend fun request(isRefresh: Boolean): PageResult<Item> {
        val items = mutableListOf<Item>()
        // The parent must already hold homeInfo. Otherwise !! throws a NullPointerException and
        // the page load fails.
        val channelInfo = parentViewModel.homeInfo.value!!

        items.add(ChannelTitleItem(channelInfo.title))

        items.add(
            ChannelListItem(
                channelInfo,
                this,
                transmit,
            )
        )

        // Sections of type "video" get isList false and all other types get true. Each card is
        // passed a limit of 6.
        channelInfo.sections.forEach {
            items.add(
                ChannelVideoItem(
                    ChannelSectionEntity(it),
                    this,
                    transmit,
                    isList = it.type != "video",
                    limit = 6
                )
            )
        }

        return PageResult(
            code = 200,
            data = items
        )
    }

    override fun openChannel(
        context: Context?,
        channel: ChannelEntity,
        tabIndex: Int,
        transmit: IBuriedPointTransmit
    ) {
        AccountLoginHelper.login(this, context) {
            setParams {
                Bundle().apply {
                    // The cast throws ClassCastException if the given transmit does not implement
                    // Serializable.
                    putSerializable(
                        "data_buried_point_params",
                        transmit as Serializable
                    )
                }
            }
            onResult {
                // Subscribing runs only when the login callback reports false. What that flag
                // means is decided by AccountLoginHelper.
                if (!it) {
                    // Launched in viewModelScope, so the call is cancelled when this ViewModel is
                    // cleared.
                    viewModelScope.launch {
                        val subscribed = channel.subscribed
                        // The config id follows the current state: a subscribed channel passes
                        // subscribedId, and an unsubscribed one passes unsubscribedId.
                        val configId = if (subscribed) {
                            channel.subscribedId
                        } else {
                            channel.unsubscribedId
                        }

                        SubscriptionModule.subscribe(
                            channelId = channel.channelId,
                            subscribed = subscribed,
                            configId = configId,
                            transmit,
                            "channelHome"
                        )
                    }
                }
            }
        }

    }

    override fun isSubscribeEnabled(): Boolean {
        // Always false for this tab.
        return false
    }
}
