/*
 * Registers the ad module's callbacks with a shared registry when the app starts, and sets up
 * recycler ad cards in a separate step. initApp runs the default initApp of IAdAppInitializer
 * first and then adds each callback.
 */
package com.altezo.official.ad.adbusiness

import android.app.Application
import appinit.AppCallback
import appinit.AppEventListener
import aur.AppHolder
import appinit.AppLifecycle
import setup.AppSetupCallbackImpl
import com.altezo.official.ad.adbusiness.recyclerad.card.RecyclerAdCard
import com.altezo.official.modularization.appcall.IAdAppInitializer

/**
 * 初始化广告模块
 */
class AdInterfaceApp : AppLifecycle, IAdAppInitializer {

    override fun initApp(app: Application) {
        super<IAdAppInitializer>.initApp(app)
        AppHolder.AppCallbackRegistry.register(AppSetupCallbackImpl())
        val settingsDebugInfo = SettingsDebugItem(app)
        // One SettingsDebugItem instance is registered twice, cast to each interface, so a single
        // object receives both kinds of calls.
        AppHolder.AppCallbackRegistry.register(settingsDebugInfo as AppCallback)
        AppHolder.AppCallbackRegistry.register(settingsDebugInfo as AppEventListener)
        AppHolder.AppCallbackRegistry.register(this as AppLifecycle)
    }

    override fun initRecyclerAds(app: Application) {
        // Recycler ad setup is kept out of initApp and runs only when this method is called.
        RecyclerAdCard.init(app)
    }
}
