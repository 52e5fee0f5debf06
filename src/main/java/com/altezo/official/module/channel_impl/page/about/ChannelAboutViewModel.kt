/*
 * Builds the single-card list for the channel about tab. request creates one ChannelAboutItem and
 * fills it with the parent ChannelViewModel's home info and with the platform data that
 * ChannelRepository fetches for currentTabEntity. It then wraps the item in a PageResult with code
 * 200. loadTabData starts this through pager, which takes request as its mapper.
 */
package com.altezo.official.module.channel_impl.page.about

import channeldata.ChannelRepository
import cards.ChannelAboutItem
import androidx.lifecycle.viewModelScope
import paging.PageResult
import paging.PagedLoader
import com.altezo.official.base_impl.AppConstants
import com.altezo.official.module.channel_impl.page.AbsChannelTabViewModel
import com.altezo.official.module.channel_impl.page.ChannelViewModel
import com.xwray.groupie.Item

/**
 * 频道关于 Tab 的 ViewModel。
 */
class ChannelAboutViewModel : AbsChannelTabViewModel() {

    val pager = PagedLoader(
        scope = viewModelScope,
        mapper = ::request,
        null
    )

    /**
     * 获取父 [ChannelViewModel] 实例。
     */
    private val channelViewModel: ChannelViewModel by lazy {
        // Resolved on first access, so the parent lookup happens on the first request call, not at
        // construction.
        getParentViewModel(ChannelViewModel::class.java)
    }

    // ---- AbsChannelTabViewModel 实现 ----

    override val sourceFrom: String = AppConstants.ChannelAbout.value

    override fun loadTabData() {
        pager.load(true)
    }

    /**
     * 构建 [ChannelAboutItem]，附加父 ViewModel 的主页信息及从仓库获取的平台信息后返回列表。
     */
    suspend fun request(isRefresh: Boolean): PageResult<Item> {
        val items = mutableListOf<Item>()
        val aboutItem = ChannelAboutItem(this, transmit)

        // Either part may be missing. The item is still added to the list, just without that data.
        channelViewModel.homeInfo.value?.let {
            aboutItem.setChannelInfo(it)
        }

        ChannelRepository.fetchPlatform(currentTabEntity)?.let {
            aboutItem.setPlatform(it)
        }

        items.add(aboutItem)

        // The code is 200 whatever the fetches returned, so missing data does not show as an
        // error.
        return PageResult(
            code = 200,
            data = items
        )
    }

}
