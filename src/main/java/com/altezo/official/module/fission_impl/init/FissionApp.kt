/*
 * Startup hook for the fission module: initialize runs the interface default, stores the
 * Application in the companion, then registers a FissionRegistrar and a FissionBridge with the
 * shared callback registry.
 */
package com.altezo.official.module.fission_impl.init

import android.app.Application
import android.content.Context
import aur.AppHolder
import com.altezo.official.modularization.appcall.AppCallConfig
import com.altezo.official.modularization.appcall.IBusinessAppInitializer

class FissionApp : IBusinessAppInitializer {

    companion object {
        /**
         * Set only by initialize, so reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var app: Application
    }

    override val appCall: AppCallConfig
        get() = super.appCall

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
    }

    override fun initialize(app: Application) {
        super.initialize(app)
        FissionApp.app = app

        AppHolder.AppCallbackRegistry.register(FissionRegistrar())

        AppHolder.AppCallbackRegistry.register(FissionBridge())
    }
}
