/*
 * Loads a channel's video tab through a PagedLoader and turns each fetched page into list items.
 * Both the first load and load-more go through fetchPage. It passes the token to the repository,
 * stores the returned continuation back in the pager and wraps the response code with the built
 * items.
 */
package com.altezo.official.module.channel_impl.page.video

import androidx.lifecycle.viewModelScope
import channelitems.ChannelShelfItem
import channelitems.ShareMyselfDataSource
import com.altezo.official.base_impl.AppConstants
import com.altezo.official.module.channel_impl.page.AbsChannelTabViewModel
import com.xwray.groupie.Item
import entity.ChannelTabPage
import entity.LayoutIncognitoSettingItemBinding
import paging.PageResult
import paging.PagedLoader
import parser.ChannelVideoSections
import repository.ChannelTabRepository

class ChannelVideoViewModel : AbsChannelTabViewModel() {

    private val pager: PagedLoader<Item> = PagedLoader(viewModelScope, ::request, ::requestMore)

    override val sourceFrom: String = AppConstants.ChannelVideo.sourceName()

    override fun loadTabData() {
        pager.load(true)
    }

    /**
     * Returns the pager itself, the same instance whose token fetchPage reads and updates.
     */
    fun syncCurrentTab() = pager

    private suspend fun requestMore(): PageResult<Item> = fetchPage(isLoadMore = true)
    private suspend fun request(forceRefresh: Boolean): PageResult<Item> = fetchPage(isLoadMore = false)

    // Loads one page of the tab; a "load more" continues from the pager's saved token.
    private suspend fun fetchPage(isLoadMore: Boolean): PageResult<Item> {
        val tab = currentTabEntity as LayoutIncognitoSettingItemBinding
        val response = ChannelTabRepository.fetchTab(
            tab,
            if (isLoadMore) pager.nextPageToken() else "",
        )
        val ids = response.code()
        val pageResult = response.data()
        // A missing continuation is stored as an empty string, the same value a first load sends.
        pager.updateNextPageToken(pageResult?.continuation() ?: "")

        // Items are null when the response has no data, but the code is still returned.
        return PageResult(
            ids,
            pageResult?.let(::buildVideoItems),
        )
    }

    private fun buildVideoItems(
        pageResult: ChannelTabPage
    ): List<Item> {
        val items = ChannelVideoSections(pageResult)
        return buildList {
            // The shelf is added only when the header has items, and then always comes before the
            // videos.
            if (items.header().items().isNotEmpty()) {
                add(ChannelShelfItem(items.header(), this@ChannelVideoViewModel))
            }
            items.videos().forEach {
                add(ShareMyselfDataSource(it, this@ChannelVideoViewModel, transmit))
            }
        }
    }
}
