package com.altezo.official.module.shorts_impl.init

import app.startup.ModuleInitializer

/** Starts its module through ShortsApp. */
class ShortsInitializer : ModuleInitializer() {
    override fun startClass() = ShortsApp()
}
