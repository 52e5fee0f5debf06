/*
 * Startup hook for the history module: initialize runs the interface default first, then registers
 * a HistoryBridge with the shared callback registry, while appCall and attachBaseContext only
 * forward to the defaults.
 */
package com.altezo.official.module.history_impl.init

import android.app.Application
import android.content.Context
import aur.AppHolder
import com.altezo.official.modularization.appcall.AppCallConfig
import com.altezo.official.modularization.appcall.IBusinessAppInitializer

class HistoryApp : IBusinessAppInitializer {

    override val appCall: AppCallConfig
        get() = super.appCall

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
    }

    override fun initialize(app: Application) {
        super.initialize(app)

        AppHolder.AppCallbackRegistry.register(HistoryBridge())
    }

}
