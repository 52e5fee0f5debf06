package com.altezo.official.module.guide_impl

import android.content.Context
import app.startup.ModuleInitializer
import com.altezo.official.module.guide_impl.guide.GuideDialog
import com.altezo.official.module.guide_impl.init.GuideApp
import com.altezo.official.module.guide_interface.GuideManager

/** Starts its module through GuideApp and offers its guide to the main page. */
class GuideInitializer : ModuleInitializer() {
    override fun startClass() = GuideApp()

    override fun create(context: Context) {
        super.create(context)
        GuideManager.guide = GuideManager.Guide { GuideDialog.showIfDue(it) }
    }
}
