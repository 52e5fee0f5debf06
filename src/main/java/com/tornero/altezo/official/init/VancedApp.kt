/*
 * Runs business-layer startup once initialize gets the Application. It stores the Application,
 * registers several callbacks with AppCallbackRegistry, starts StartupInitializer, installs the
 * HTTP client builder factory and starts PlayerSdk. A background coroutine sets up ContextHolder
 * and turns on VectorDrawableLimit when the config asks for it. That coroutine runs alongside the
 * rest of initialize.
 */
package com.tornero.altezo.official.init

import android.app.Application
import android.content.Context
import android.os.Build
import aur.AppHolder.AppCallbackRegistry
import callbacks.DefaultAppCallback
import com.altezo.official.image_loader.VectorDrawableLimit
import com.altezo.official.modularization.appcall.AppCallConfig
import com.altezo.official.modularization.appcall.IBusinessAppInitializer
import com.altezo.official.module.apm_interface.ApmViewTracker
import com.altezo.official.player.PlayerSdk
import com.tornero.altezo.official.R
import com.tornero.altezo.official.player.PlayerComponent
import config.VectorDrawableConfigFunc
import connection.DEFAULT_CONNECTION_SPECS
import dns.DnsFix
import httpclient.HttpClientProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.AppLogger
import okhttp3.OkHttpClient
import startup.StartupInitializer

class VancedApp : IBusinessAppInitializer {

    companion object {
        /**
         * Lateinit, and set only inside initialize, so reading it before initialize runs throws
         * UninitializedPropertyAccessException.
         */
        lateinit var app: Application
            private set
    }

    override fun attachContext(context: Context) {
        super.attachContext(context)
    }

    override val priority: AppCallConfig
        get() = AppCallConfig.Low

    override fun initialize(app: Application) {
        super.initialize(app)
        VancedApp.app = app
        AppCallbackRegistry.register(DefaultAppCallback)
        StartupInitializer.init(app)
        // GlobalScope on Dispatchers.Default does not wait, so ContextHolder setup and the vector
        // limit may finish after initialize returns. The registrations below cannot count on them
        // being done.
        GlobalScope.launch(Dispatchers.Default) {
            ContextHolder.init(app)
            val limitVectorDrawableSize = VectorDrawableConfigFunc().limitVectorDrawableSize()
            AppLogger.tag("VancedApp").log("vectorDrawableConfigFunc limitVectorDrawableSize:$limitVectorDrawableSize")
            if (limitVectorDrawableSize) {
                VectorDrawableLimit.enable()
            }
        }
        AppCallbackRegistry.register(ShareLinkHandler())
        AppCallbackRegistry.register(SettingsDebugItem())
        AppCallbackRegistry.register(ShareMyselfDataSource())
        AppCallbackRegistry.register(InitAppCallback)
        AppCallbackRegistry.register(BaseAdItem())
        // The lambda builds from createBuilder and applies DEFAULT_CONNECTION_SPECS to whichever
        // builder it returns, the APM one included.
        HttpClientProvider.setBuilderFactory {
            createBuilder().connectionSpecs(DEFAULT_CONNECTION_SPECS)
        }
        // Below API 21 the launcher mipmap serves as the player icon; otherwise drawable s8 does.
        val iconRes = if (Build.VERSION.SDK_INT < 21) R.mipmap.ic_launcher else R.drawable.s8
        PlayerSdk.init(app, PlayerSdk.Config(iconRes)) { PlayerComponent.getPlayer() }
    }

    // Prefers the builder registered for "Player" by the APM module, else a plain one with the DNS fix.
    private fun createBuilder(): OkHttpClient.Builder {
        val viewer = ApmViewTracker.getViewer()
        val maybe = viewer?.find("Player")
        return maybe as? OkHttpClient.Builder ?: OkHttpClient.Builder().dns(DnsFix.INSTANCE)
    }
}
