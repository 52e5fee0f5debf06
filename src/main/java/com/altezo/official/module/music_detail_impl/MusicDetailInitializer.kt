package com.altezo.official.module.music_detail_impl

import app.startup.ModuleInitializer
import com.altezo.official.modularization.appcall.AppInitializer
import com.altezo.official.module.music_impl.init.MusicApp

/**
 * The music modules' initializer: it starts MusicApp, the start class of music_impl, which has no
 * initializer of its own.
 */
class MusicDetailInitializer : ModuleInitializer() {
    override fun startClass(): AppInitializer = MusicApp()
}
