package com.altezo.official.module.album_interface

/** Marks the activity that hosts the album pages. */
interface AlbumHost
