/*
 * Starts the network component during app startup: attachBaseContext keeps the context in a
 * companion field, then onAppCreate runs NetworkInitializer.initBlocking before calling init on
 * AppHelper's init executor.
 */
package com.altezo.official.network_impl.init

import android.app.Application
import android.content.Context
import appinit.AppHelper
import com.altezo.official.modularization.appcall.AppCallConfig
import com.altezo.official.modularization.appcall.IComponentsAppInitializer
import com.altezo.official.network_impl.NetworkInitializer

class NetworkApp : IComponentsAppInitializer {
    override fun getInitializerType(): AppCallConfig {
        return super.getInitializerType()
    }

    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
        // Until this runs, getAppContext returns null, and it returns whatever context was passed
        // here, null included.
        appContext = context
    }

    override fun onAppCreate(app: Application) {
        super.onAppCreate(app)
        NetworkInitializer.initBlocking()
        AppHelper.getInitExecutor().init()
    }

    companion object {

        private var appContext: Context? = null

        fun getAppContext(): Context? {
            return appContext
        }

    }
}
