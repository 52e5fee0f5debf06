package com.altezo.official.ad.adbusiness

import android.app.Application
import android.content.Context
import app.startup.ModuleInitializer
import aur.AppHolder.AppCallbackRegistry
import setup.AppSetupCallbackImpl

/**
 * Starts the ad module: its start class registers the module's callbacks, then sets up the list
 * ad cards, and the module's app callback starts following the app's pages.
 */
class AdBusinessInitializer : ModuleInitializer() {

    private val start = AdInterfaceApp()

    override fun startClass() = start

    override fun create(context: Context) {
        super.create(context)
        val app = context.applicationContext as Application
        start.initRecyclerAds(app)
        AppCallbackRegistry.getCallbacks(AppSetupCallbackImpl::class.java).forEach(app::registerActivityLifecycleCallbacks)
    }
}
