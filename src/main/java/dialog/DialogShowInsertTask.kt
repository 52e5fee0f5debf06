package dialog

import androidx.fragment.app.FragmentManager
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.detail_interface.DetailPageLauncher
import entity.PlaylistVideoDto
import logging.AppLogger

/** Plays a video a Trending tab's user tapped, in the player page over the tab. */
object DialogShowInsertTask {

    /** Opens the player on [videoItem], from the tab [flag]; true, the tap is handled. */
    fun show(fragmentManager: FragmentManager, fromShorts: Boolean, transmit: IBuriedPointTransmit, flag: String, videoItem: PlaylistVideoDto): Boolean {
        val host = fragmentManager.fragments.firstOrNull()?.requireActivity() ?: return false
        AppLogger.tag("trending").info("play ${videoItem.id} from tab $flag")
        DetailPageLauncher.play(host, listOf(videoItem), 0, transmit.from)
        return true
    }
}
