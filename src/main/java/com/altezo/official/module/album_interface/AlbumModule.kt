package com.altezo.official.module.album_interface

import any.LibraryEntryItem
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.album_impl.page.album_collected.CollectedAlbumFragment
import com.altezo.official.util.PageOpener
import com.tornero.altezo.official.R
import com.xwray.groupie.Item

/** The album module (saved music albums), as the Library reaches it. */
object AlbumModule {

    /** The Library's albums row, which opens the saved albums; none while signed out. */
    fun createGroup(): Item? {
        if (!AccountHolder.isLoggedIn()) return null
        return LibraryEntryItem(R.string.aun, R.string.albums_subtitle) { PageOpener.open(it.context, CollectedAlbumFragment()) }
    }
}
