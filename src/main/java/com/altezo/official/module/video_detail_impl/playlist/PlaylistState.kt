package com.altezo.official.module.video_detail_impl.playlist

import listitem.PlaylistItem
import playlistinfo.PlaylistInfo
import playqueue.PlayQueue

/**
 * What the video page's queue panel shows: the queue the player plays, or a playlist of the site
 * that it plays. [selectable]: the playlist can be saved (liked); [isSelected]: it has an info page;
 * [isPlaying]: the queue can be cleared; [available]: the queue can be added to a playlist.
 */
sealed class PlaylistState {
    abstract val selectable: Boolean
    open val available: Boolean get() = true
    abstract fun isSelected(): Boolean
    open fun isPlaying() = true
    open fun isLiked() = false

    /** A row per video of [queue], the one playing selected. */
    fun buildItems(queue: PlayQueue, listener: PlaylistItem.PlaylistItemListener): List<PlaylistItem> =
        queue.streams.mapIndexed { i, item -> PlaylistItem(item, i == queue.currentIndex, listener) }

    object PlayQueueState : PlaylistState() {
        override val selectable get() = false
        override fun isSelected() = false
    }

    class PlaylistInfoState(private val info: PlaylistInfo) : PlaylistState() {
        fun info() = info
        override val selectable get() = true
        override fun isSelected() = true
        override fun isLiked() = info.liked
    }
}
