/*
 * Plugs the shorts module into app startup: every override defers to the interface defaults, and
 * onAppCreate also registers the shorts app callbacks.
 */
package com.altezo.official.module.shorts_impl.init

import android.app.Application
import android.content.Context
import aur.AppHolder
import com.altezo.official.modularization.appcall.AppCallConfig
import com.altezo.official.modularization.appcall.IBusinessAppInitializer

class ShortsApp() : IBusinessAppInitializer {
    override fun getCallConfig(): AppCallConfig {
        return super.getCallConfig()
    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
    }

    override fun onAppCreate(app: Application) {
        super.onAppCreate(app)
        // Runs after the default onAppCreate, and passes the shared ShortsAppCallbacks instance
        // rather than a new object.
        AppHolder.AppCallbackRegistry.register(ShortsAppCallbacks.instance)
    }
}
