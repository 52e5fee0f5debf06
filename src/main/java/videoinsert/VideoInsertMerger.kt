package videoinsert

import com.altezo.official.module.video_insert_interface.VideoInsert
import com.altezo.official.module.video_insert_interface.VideoInsertInfo
import wx.CommentPage

import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.video_insert_interface.InsertSource
import com.xwray.groupie.Item
import feedconfig.FeedConfig
import itemcache.ItemCacheProvider
import pageconfig.PageConfig
import pagetracker.PageTracker

/** Puts the promoted videos of the video-insert module due at [factory]'s place into a list's rows. */
object VideoInsertMerger {
    suspend fun merge(items: List<Item>, videoAttach: PageTracker, factory: InsertSource, transmit: IBuriedPointTransmit, pageConfig: PageConfig): List<Item> =
        videoinserter.VideoInsertMerger.merge(
            items, ItemCacheProvider.get(videoAttach.page), factory, transmit, FeedConfig(videoAttach.page, pageConfig.isEnabled()), null, null,
        )

    /** The insert of [info] to place in [page]: the first that the page does not hold. */
    fun pickInsert(page: CommentPage, info: VideoInsertInfo): VideoInsert? =
        info.inserts.firstOrNull { insert -> page.comments().none { it.commentId == insert.item.commentId } }

    /** [page] with [insert] first, or null when it holds it already. */
    fun merge(page: CommentPage, insert: VideoInsert): CommentPage? {
        if (page.comments().any { it.commentId == insert.item.commentId }) return null
        return CommentPage(page.url(), listOf(insert.item) + page.comments(), page.nextPageKey(), page.rows(), page.isInteractive(), page.channelId)
    }
}
