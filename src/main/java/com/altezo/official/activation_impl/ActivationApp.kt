/*
 * Initializes the activation component when the host app starts. attachContext stores the context
 * in a companion field, and getAppContext returns that field, so it gives null until attachContext
 * has run. initApp registers a BaseAdItem with AppHolder and builds an ActivationConfig from an
 * ActivationEnvironment's app info, device, network and policy data. It then hands the config to
 * AppConstants, starts SettingsDebugItem and records a launch under "app".
 */
package com.altezo.official.activation_impl

import android.app.Application
import android.content.Context
import activation.ActivationConfig
import aur.AppHolder
import com.altezo.official.modularization.appcall.AppCallConfig
import com.altezo.official.modularization.appcall.IComponentsAppInitializer
import environment.ActivationEnvironment
import settings.SettingsDebugItem
import tracking.LaunchTracker

class ActivationApp: IComponentsAppInitializer {
    companion object {
        private var appContext: Context? = null
        fun getAppContext(): Context? {
            return appContext
        }
    }

    override fun getAppCallConfig(): AppCallConfig {
        return super.getAppCallConfig()
    }

    override fun attachContext(context: Context?) {
        super.attachContext(context)
        // Stored after the super call, and readable from anywhere through getAppContext.
        appContext = context
    }

    override fun initApp(app: Application) {
        super.initApp(app)
        AppHolder.register(BaseAdItem())
        val settings = ActivationEnvironment()
        val config = ActivationConfig.Builder()
            .setDebugMode(true)
            .setAppInfo(settings.config.info)
            .setDeviceInfo(settings.device)
            .setNetworkInfo(settings.network)
            .setPolicy(settings.policy)
            .setAppId("YOUR_ACTIVATION_APP_ID")
            .setFlagOne(true)
            .setFlagTwo(true)
            .setFlagThree(true)
            .setFlagFour(false)
            .build()
        // Receives the config only after build, so all builder settings above are already applied.
        AppConstants.getInstance().init(config)
        SettingsDebugItem.start()
        LaunchTracker.track("app")
    }
}
