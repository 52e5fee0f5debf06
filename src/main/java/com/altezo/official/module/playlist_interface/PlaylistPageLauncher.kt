package com.altezo.official.module.playlist_interface

import com.altezo.official.base_impl.init.AppInitializer
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.playlist_impl.page.PlaylistPages
import host.PlaylistData
import parser.PlaylistUrlParser
import tracking.BuriedPointLogger

/** Opens a playlist's page. */
object PlaylistPageLauncher {

    /**
     * Opens the page of [playlist] (titled [title], opened from [from]) over the page in front;
     * nothing opens for a playlist the site did not give.
     */
    fun open(transmit: IBuriedPointTransmit, playlist: PlaylistData?, title: String, from: String) {
        val id = playlist?.id ?: return
        val activity = AppInitializer.frontActivity() ?: return
        BuriedPointLogger.log(transmit, "type" to "open_playlist", "playlist" to id, "from" to from)
        PlaylistPages.openDetail(activity, title, PlaylistUrlParser.urlOf(id))
    }
}
