package com.altezo.official.module.video_insert_impl.init

import app.startup.ModuleInitializer

/** Starts its module through VideoInsertApp. */
class VideoInsertInitializer : ModuleInitializer() {
    override fun startClass() = VideoInsertApp()
}
