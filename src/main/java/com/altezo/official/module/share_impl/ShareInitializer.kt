package com.altezo.official.module.share_impl

import app.startup.ModuleInitializer

/** Starts its module through ShareApp. */
class ShareInitializer : ModuleInitializer() {
    override fun startClass() = ShareApp()
}
