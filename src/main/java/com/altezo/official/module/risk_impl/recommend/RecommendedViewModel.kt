/*
 * Builds the recommended feed for a paged list and turns item clicks into events. The PagedLoader
 * calls request, which loads from RecommendRepository. The result is laid out as an ad item, one
 * item per channel, a debug-settings item, then one item per video. Channel and video items call
 * back into this class as their listener. Each callback posts a RecommendedEvent to events.
 */
package com.altezo.official.module.risk_impl.recommend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.xwray.groupie.Item
import entity.PlaylistVideoDto
import channel.ChannelEntity
import paging.PageResult
import paging.PagedLoader
import recommenddata.RecommendRepository
import recommenditem.BaseAdItem
import recommenditem.ChannelItem
import recommenditem.SettingsDebugItem
import recommenditem.ShareMyselfDataSource

class RecommendedViewModel : PageViewModel(),
    ShareMyselfDataSource.Listener,
    ChannelItem.Listener {

    val items = PagedLoader(
        viewModelScope,
        ::request,
        null
    )

    override fun dispose() {
        items.refresh(true)
    }

    private val events = MutableLiveData<RecommendedEvent>()

    fun getEvents() = events

    suspend fun request(reload: Boolean): PageResult<Item> {
        return RecommendRepository.instance.loadRecommend(viewModelScope)
            ?.run {
                val mItems = ArrayList<Item>()
                mItems += BaseAdItem()
                mItems += channels
                    .map { ChannelItem(it, this@RecommendedViewModel) }
                mItems += SettingsDebugItem()
                mItems += videos
                    .map { ShareMyselfDataSource(it, this@RecommendedViewModel) }

                mItems
            }
            .let { PageResult(200, it) }
    }

    override fun onChannelClick(channel: ChannelEntity) {
        // setValue needs the main thread. LiveData keeps only the latest event and redelivers it
        // to any observer that subscribes later.
        events.setValue(RecommendedEvent.ChannelClick(channel))
    }

    override fun onVideoClick(video: PlaylistVideoDto) {
        events.setValue(RecommendedEvent.VideoClick(video))
    }

    override fun onVideoMenuClick(video: PlaylistVideoDto) {
        events.setValue(RecommendedEvent.VideoMenu(video))
    }

    sealed class RecommendedEvent {
        class VideoClick(val video: PlaylistVideoDto) : RecommendedEvent()
        class VideoMenu(val video: PlaylistVideoDto) : RecommendedEvent()
        class ChannelClick(val channel: ChannelEntity) : RecommendedEvent()
    }
}
