package com.altezo.official.module.channel_impl.page.playlist

import androidx.lifecycle.viewModelScope
import channeldata.ChannelPageDto
import com.altezo.official.base_impl.AppConstants
import com.altezo.official.module.channel_impl.page.AbsChannelTabViewModel
import com.xwray.groupie.Item
import items.ChannelHeaderItem
import items.ShareMyselfDataSource
import paging.PageResult
import paging.PagedLoader
import repository.ChannelTabRepository
import sections.ChannelSections
import shelf.BannerItem

class ChannelPlaylistViewModel : AbsChannelTabViewModel() {

    val pager = PagedLoader<Item>(viewModelScope, ::request, ::requestMore)

    private val tabId = AppConstants.ChannelPlaylist.getSourceCode()

    override val sourceFrom: String get() = tabId

    override fun loadTabData() = pager.load(true)

    /**
     * The isBeginning flag is ignored, so every first-page load starts from an empty token.
     */
    private suspend fun request(isBeginning: Boolean) = fetchPlaylists(false)

    private suspend fun requestMore() = fetchPlaylists(true)

    private suspend fun fetchPlaylists(isLoadMore: Boolean): PageResult<Item> {
        // loading more continues from the stored continuation token
        val resp = ChannelTabRepository.fetchChannel(currentTabEntity, if (isLoadMore) pager.token else "")
        // A response without data or without a token stores an empty string, so the next load-more
        // starts again from the beginning.
        pager.token = resp.data?.continuationToken.orEmpty()
        return PageResult(
            resp.status,
            resp.data?.let {
                // When data is null, the result carries a null list along with the status.
                buildItems(it)
            }
        )
    }

    private fun buildItems(dto: ChannelPageDto): MutableList<Item> {
        val s = ChannelSections(dto)
        val items = mutableListOf<Item>()
        // The header and playlist rows appear only when s.playlists() has entries, and the header
        // also needs at least one item.
        if (s.playlists().isNotEmpty()) {
            if (s.header().items.isNotEmpty()) {
                items.add(ChannelHeaderItem(s.header(), this))
            }
            s.playlists().forEach { item ->
                items.add(ShareMyselfDataSource(item, this, transmit))
            }
        }
        if (s.shelves().isNotEmpty()) {
            // keep is false only for the banner at index 0 of s.shelves(); a banner missing from
            // s.shelves() gets -1, so it is kept.
            s.shelves().forEach { banner ->
                items.add(BannerItem(banner, this, transmit, true, keep = s.shelves().indexOf(banner) != 0))
            }
        }
        return items
    }

}
