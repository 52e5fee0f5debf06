package com.altezo.official.module.history_interface

import android.view.View
import android.widget.PopupMenu
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.playlist_interface.PlaylistModule
import com.altezo.official.module.playlist_interface.PlaylistSource
import com.tornero.altezo.official.R
import entity.PlaylistVideoDto

/** The menus of a video row of the history. */
object PopupMenuHelper {

    fun more() = MoreMenu

    /** A video's "more" menu: remove it from the history, or save it to a playlist. */
    object MoreMenu {
        fun show(anchor: View, video: PlaylistVideoDto, remove: () -> Unit, transmit: IBuriedPointTransmit) {
            PopupMenu(anchor.context, anchor).apply {
                menu.add(0, 1, 0, R.string.history_remove)
                menu.add(0, 2, 1, R.string.playlist_save_to)
                setOnMenuItemClickListener {
                    if (it.itemId == 1) remove() else PlaylistModule.openAddSheet(PlaylistSource.fromVideoId(video.id), transmit)
                    true
                }
            }.show()
        }
    }
}
