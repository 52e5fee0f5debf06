package com.altezo.official.module.wacth_later_interface

import any.LibraryEntryItem
import com.altezo.official.base_impl.PageType
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.playlist_interface.PlaylistModule
import com.tornero.altezo.official.R
import com.xwray.groupie.Item

/** The watch-later list, as the Library shows it. */
object WatchLaterPlaylistModule {

    /** The Library's row of the account's watch-later list [playlistId]; "" while signed out, when it signs in. */
    fun createGroup(playlistId: String): Item = LibraryEntryItem(R.string.library_watch_later, R.string.library_watch_later_subtitle) {
        if (playlistId.isEmpty()) AccountHolder.login(it.context, BuriedPointTransmitFactory.build(PageType.Library.pageName()))
        else PlaylistModule.openList(it.context.getString(R.string.library_watch_later), playlistId)
    }
}
