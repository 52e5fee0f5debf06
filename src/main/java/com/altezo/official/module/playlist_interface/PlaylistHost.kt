package com.altezo.official.module.playlist_interface

/** Marks the activity that hosts the playlist pages. */
interface PlaylistHost
