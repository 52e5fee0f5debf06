package videoinsert

import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.video_insert_interface.VideoInsertFactory
import com.xwray.groupie.tv_2
import pageconfig.PageConfig
import pagetracker.PageTracker

/**
 * Puts the promoted videos of the video-insert module due at [factory]'s place into a list's
 * rows; the module that holds them is not in this build, so the rows stay as they are.
 */
object VideoInsertMerger {
    fun merge(items: List<tv_2>, videoAttach: PageTracker, factory: VideoInsertFactory, transmit: IBuriedPointTransmit, pageConfig: PageConfig): List<tv_2> = items
}
