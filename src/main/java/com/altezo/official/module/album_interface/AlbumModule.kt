package com.altezo.official.module.album_interface

import com.xwray.groupie.tv_2

/** The album module (saved music albums), as the Library reaches it. */
object AlbumModule {

    /** The Library's albums group; none, since the album module is not part of this build. */
    fun createGroup(): tv_2? = null
}
