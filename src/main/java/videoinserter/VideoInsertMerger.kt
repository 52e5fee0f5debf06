/*
 * Asks each registered VideoInsertProvider, on the IO dispatcher, for rows due at the feed's
 * place, then splices them by index into a copy of the feed. The filter each provider receives
 * reports a video id as present when it is already a card in the feed or is in the page cache.
 */
package videoinserter

import aur.AppHolder.AppCallbackRegistry
import clicklistener.UndoListener
import clicklistener.VideoClickListener
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.video_insert_interface.InsertSource
import com.altezo.official.module.video_insert_interface.VideoInsertProvider
import com.altezo.official.page.list_business_impl.item.VideoCardItem
import com.xwray.groupie.Item
import feedconfig.FeedConfig
import itemcache.PageItemCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Puts the inserted videos due at a feed's place into its rows. */
object VideoInsertMerger {

    suspend fun merge(
        items: List<Item>,
        cache: PageItemCache,
        source: InsertSource,
        transmit: IBuriedPointTransmit,
        config: FeedConfig,
        listener: VideoClickListener?,
        undo: UndoListener?,
    ): List<Item> {
        val inList = items.filterIsInstance<VideoCardItem>().mapTo(HashSet()) { it.bean.id }
        val rows = withContext(Dispatchers.IO) {
            AppCallbackRegistry.getCallbacks(VideoInsertProvider::class.java).flatMap { provider ->
                provider.insertedRows(source.location, { it in inList || it in cache }, transmit, listener, undo)
            }
        }
        // With no rows to add, the caller's own list is returned, not a copy.
        if (rows.isEmpty()) return items
        val result = items.toMutableList()
        // Rows go in by ascending index, each against the list as it has grown so far. An index
        // past the end is clamped so the row is appended; for example, with 5 rows an index of 9
        // becomes 5.
        rows.sortedBy { it.first }.forEach { (index, row) -> result.add(index.coerceIn(0, result.size), row) }
        return result
    }
}

/** The feed's rows with the inserted videos due at [source]. */
suspend fun List<Item>.insertVideos(
    cache: PageItemCache,
    source: InsertSource,
    transmit: IBuriedPointTransmit,
    config: FeedConfig,
    listener: VideoClickListener? = null,
): List<Item> = VideoInsertMerger.merge(this, cache, source, transmit, config, listener, null)
