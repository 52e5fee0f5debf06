package com.altezo.official.module.guide_impl

import app.startup.ModuleInitializer
import com.altezo.official.module.guide_impl.init.GuideApp

/** Starts its module through GuideApp. */
class GuideInitializer : ModuleInitializer() {
    override fun startClass() = GuideApp()
}
