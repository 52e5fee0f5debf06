package videoinsert

import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.video_insert_interface.InsertSource
import com.xwray.groupie.tv_2
import feedconfig.FeedConfig
import itemcache.ItemCacheProvider
import pageconfig.PageConfig
import pagetracker.PageTracker

/** Puts the promoted videos of the video-insert module due at [factory]'s place into a list's rows. */
object VideoInsertMerger {
    suspend fun merge(items: List<tv_2>, videoAttach: PageTracker, factory: InsertSource, transmit: IBuriedPointTransmit, pageConfig: PageConfig): List<tv_2> =
        videoinserter.VideoInsertMerger.merge(
            items, ItemCacheProvider.get(videoAttach.page), factory, transmit, FeedConfig(videoAttach.page, pageConfig.isEnabled()), null, null,
        )
}
