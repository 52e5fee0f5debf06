package com.altezo.official.module.detail_common.playlist

import playlistinfo.PlaylistInfo
import playlistrow.PlaylistRowItem
import playqueue.PlayQueue
import playqueue.PlayQueueItem
import playqueue.PlaylistPlayQueue

/**
 * What a detail page's playlist panel shows: a playlist of the site ([Remote]), a list kept on the
 * device ([Local]), or the queue the player plays ([Playing]).
 */
sealed class PlaylistState {
    open fun isLocal() = false
    open fun isSaved() = false
    open fun isDownloaded() = false
    open fun isRemovable() = false
    open fun isLiked() = isSaved()

    /** A row per video of [queue], the one playing selected. */
    fun buildItems(queue: PlayQueue, listener: PlaylistRowItem.Listener): List<PlaylistRowItem> =
        queue.streams.mapIndexed { i, item -> PlaylistRowItem(item, i == queue.currentIndex, listener) }

    class Remote(val playlistInfo: PlaylistInfo) : PlaylistState() {
        override fun isSaved() = playlistInfo.liked
    }

    /** A list on the device: [buildQueue] makes a queue of it that starts at [PlayQueueItem] (or its first). */
    class Local(private val entries: List<PlayQueueItem>) : PlaylistState() {
        override fun isLocal() = true
        override fun isDownloaded() = true

        fun buildQueue(item: PlayQueueItem? = null) = PlaylistPlayQueue(entries, entries.indexOf(item).coerceAtLeast(0))
    }

    object Playing : PlaylistState() {
        override fun isRemovable() = true
    }
}
