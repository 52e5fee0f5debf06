/*
 * Loads the channel tab. request fetches a ChannelVideosResponse for currentTabEntity from
 * ChannelRepository, and buildItems turns it into groupie items. The items come back in a
 * PageResult with code 200 through pager, which loadTabData triggers.
 */
package com.altezo.official.module.channel_impl.page.channel

import channeldata.ChannelRepository
import response.ChannelVideosResponse
import items.ChannelListItem
import items.ChannelNoticeItem
import cards.ChannelVideoItem
import androidx.lifecycle.viewModelScope
import paging.PageResult
import paging.PagedLoader
import com.altezo.official.base_impl.AppConstants
import com.altezo.official.module.channel_impl.page.AbsChannelTabViewModel
import com.xwray.groupie.Item

/**
 * 频道 Tab 的 ViewModel。
 *
 * 从仓库加载频道数据并构建列表项。
 */
class ChannelChannelViewModel : AbsChannelTabViewModel() {

    val pager = PagedLoader(
        scope = viewModelScope,
        mapper = ::request,
        null
    )

    // ---- AbsChannelTabViewModel 实现 ----

    override val sourceFrom: String = AppConstants.ChannelChannel.value

    override fun loadTabData() {
        pager.load(true)
    }

    /**
     * 从仓库获取频道视频数据，并构建列表项返回。
     */
    suspend fun request(isRefresh: Boolean): PageResult<Item> {
        val channelData = ChannelRepository.fetchChannelInfo(currentTabEntity)
        // If the fetch returns null, data is null rather than an empty list.
        val items = channelData?.let { buildItems(it) }

        return PageResult(
            code = 200,
            data = items
        )
    }

    /**
     * 根据频道视频数据构建列表项。
     *
     * 包含公告横幅和视频列表项。
     */
    private fun buildItems(channelData: ChannelVideosResponse): List<Item> {
        val items = mutableListOf<Item>()

        // The banner is shown when searchRelatedAd has related items, but its content comes from
        // channelData.notice.
        if (channelData.searchRelatedAd?.relatedItems.isNullOrEmpty().not()) {
            items.add(ChannelNoticeItem(channelData.notice, this))
        }

        // entries take precedence. sectionEntries are used only when entries is empty, so the two
        // lists are never mixed.
        if (channelData.entries.isNotEmpty()) {
            channelData.entries.forEach { item ->
                items.add(ChannelListItem(item, this, transmit))
            }
        } else if (channelData.sectionEntries.isNotEmpty()) {
            channelData.sectionEntries.forEach { entity ->
                val index = channelData.sectionEntries.indexOf(entity)
                // Only the first section has no bottom shadow. For three sections, indexes 0, 1
                // and 2 give false, true, true.
                val showBottomShadow = index != 0

                items.add(
                    ChannelVideoItem(
                        entity,
                        this,
                        transmit,
                        isList = true,
                        showBottomShadow = showBottomShadow
                    )
                )
            }
        }

        // The list can be empty when there is no ad item and both entry lists are empty.
        return items
    }
}
