package com.altezo.official.module.upgrade_guide_impl

import app.startup.ModuleInitializer
import com.altezo.official.module.upgrade_guide_impl.init.UpgradeGuideApp

/** Starts its module through UpgradeGuideApp. */
class UpgradeGuideInitializer : ModuleInitializer() {
    override fun startClass() = UpgradeGuideApp()
}
