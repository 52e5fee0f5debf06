package com.altezo.official.module.playlist_impl

import app.startup.ModuleInitializer

/** Starts its module through PlaylistApp. */
class PlaylistInitializer : ModuleInitializer() {
    override fun startClass() = PlaylistApp()
}
