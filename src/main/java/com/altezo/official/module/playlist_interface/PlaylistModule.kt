package com.altezo.official.module.playlist_interface

import com.altezo.official.base_impl.init.AppInitializer
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.playlist_impl.page.PlaylistPages
import com.altezo.official.module.playlist_impl.page.playlist_add.PlaylistAddPage
import com.xwray.groupie.Item
import parser.PlaylistUrlParser
import playlistitems.PlaylistGroupItem
import repository.PlaylistRepository

/** The playlist module, as the other modules reach it. */
object PlaylistModule {

    /** The Library's playlists group: the account's playlists and its saved ones; none while signed out. */
    fun createGroup(): Item? {
        if (!AccountHolder.isLoggedIn()) return null
        return PlaylistGroupItem(PlaylistRepository.getInstance().userPlaylists())
    }

    /** Opens the "save to playlist" sheet of [source]; signed out, the sign-in instead. */
    fun openAddSheet(source: PlaylistSource, transmit: IBuriedPointTransmit) {
        val activity = AppInitializer.frontActivity() ?: return
        if (!AccountHolder.isLoggedIn()) AccountHolder.login(activity, transmit) else PlaylistAddPage.create(source).show()
    }

    /** Opens the account's list [listId] (watch later "WL", liked "LL"), titled [name]. */
    fun openList(name: String, listId: String) {
        PlaylistPages.openDetail(AppInitializer.frontActivity() ?: return, name, PlaylistUrlParser.urlOf(listId))
    }
}
