/*
 * Hooks the trending module into app startup by registering TrendingAppCallback with
 * AppHolder.AppCallbackRegistry, while attachContext and getAppCallConfig just defer to the
 * interface defaults.
 */
package com.altezo.official.module.trending_impl.init

import android.app.Application
import android.content.Context
import aur.AppHolder
import com.altezo.official.modularization.appcall.AppCallConfig
import com.altezo.official.modularization.appcall.IBusinessAppInitializer

class TrendingApp : IBusinessAppInitializer {

    override fun initApp(app: Application) {
        super.initApp(app)
        // Runs after the default initApp, so the interface's own setup happens first.
        AppHolder.AppCallbackRegistry.register(TrendingAppCallback)
    }

    override fun attachContext(context: Context) {
        super.attachContext(context)
    }

    override fun getAppCallConfig(): AppCallConfig {
        return super.getAppCallConfig()
    }
}
