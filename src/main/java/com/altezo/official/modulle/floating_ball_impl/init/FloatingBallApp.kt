/*
 * Hooks the floating ball module into app startup: once the app is created, it registers the
 * single FloatingBallInitializer object with the callback registry twice, once under each of two
 * interfaces, while the other overrides only defer to the interface defaults.
 */
package com.altezo.official.modulle.floating_ball_impl.init

import android.app.Application
import android.content.Context
import appcallback.AppCallback
import aur.AppHolder
import appcallback.JsonLogger
import com.altezo.official.modularization.appcall.AppCallConfig
import com.altezo.official.modularization.appcall.IBusinessAppInitializer

class FloatingBallApp : IBusinessAppInitializer {
    override fun getInitializerType(): AppCallConfig {
        return super.getInitializerType()
    }

    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
    }

    override fun onAppCreate(app: Application) {
        super.onAppCreate(app)

        // Each cast with "as" throws ClassCastException at startup if the object does not
        // implement that interface.
        AppHolder.AppCallbackRegistry.register(FloatingBallInitializer as AppCallback)
        AppHolder.AppCallbackRegistry.register(FloatingBallInitializer as JsonLogger)
    }

}
