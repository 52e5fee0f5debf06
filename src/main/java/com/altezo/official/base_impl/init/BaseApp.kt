package com.altezo.official.base_impl.init

import android.app.Application
import android.content.Context
import aur.AppHolder.AppCallbackRegistry
import com.altezo.official.modularization.appcall.AppCallConfig
import com.altezo.official.modularization.appcall.IBusinessAppInitializer

/**
 * Application entry point for the `base_impl` module.
 * This class is responsible for initializing the module at app startup and providing access to the app instance.
 */
class BaseApp : IBusinessAppInitializer {

    /**
     * Companion object holding static members related to the application.
     */
    companion object {

        // The application instance, initialized during app startup.
        lateinit var app: Application

        /** The application's context. */
        @JvmStatic
        fun getContext(): Context = app

        /** Where pages get the application; the app holder gives it. */
        @JvmStatic
        val appProvider get() = aur.AppHolder
    }

    /**
     * Attaches the application context for further initialization.
     * @param context The application context to be attached.
     */
    override fun attachContext(context: Context) {
        super.attachContext(context)
    }

    /**
     * Initializes the application instance with necessary setup logic.
     * @param app The application instance to initialize.
     */
    override fun initApp(app: Application) {
        super.initApp(app)
        // Set before the registrations below, so code they run can read BaseApp.app. Reading it
        // before initApp runs throws UninitializedPropertyAccessException, since it is lateinit.
        BaseApp.app = app
        AppCallbackRegistry.register(
            AppInitializer
        )
        AppCallbackRegistry.register(
            SettingsDebugItem
        )
    }

    /**
     * Provides the initialization configuration for this module.
     * @return The initialization priority configuration.
     */
    override fun getCallConfig(): AppCallConfig {
        return AppCallConfig.High
    }
}
