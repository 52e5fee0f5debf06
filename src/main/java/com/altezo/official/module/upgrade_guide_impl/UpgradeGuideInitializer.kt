package com.altezo.official.module.upgrade_guide_impl

import android.content.Context
import app.startup.ModuleInitializer
import com.altezo.official.module.upgrade_guide_impl.init.UpgradeGuideApp
import com.altezo.official.module.upgrade_guide_interface.UpgradeGuide

/** Starts its module through UpgradeGuideApp and takes the requests to show the upgrade guide. */
class UpgradeGuideInitializer : ModuleInitializer() {
    override fun startClass() = UpgradeGuideApp()

    override fun create(context: Context) {
        super.create(context)
        UpgradeGuide.shower = UpgradeGuideImpl::show
    }
}
