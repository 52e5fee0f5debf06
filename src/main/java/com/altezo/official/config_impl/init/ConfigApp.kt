/*
 * Initializes the config module in two steps. attachContext keeps the context that ConfigDatabase
 * needs, then initApp registers a config callback with AppHolder, stores the application and runs
 * ConfigInitializer.
 */
package com.altezo.official.config_impl.init

import android.app.Application
import android.content.Context
import aur.AppHolder
import com.altezo.official.modularization.appcall.IComponentsAppInitializer

/**
 * 配置模块初始化执行的类。
 */
class ConfigApp : IComponentsAppInitializer {
    companion object {
        /**
         * Reading it before initApp sets it throws UninitializedPropertyAccessException.
         */
        lateinit var app: Application
        var context: Context? = null
            private set
    }

    override fun attachContext(context: Context?) {
        super.attachContext(context)
        Companion.context = context
    }

    override fun initApp(app: Application) {
        super.initApp(app)
        AppHolder.AppCallbackRegistry.registerAppCallback(ConfigAppCallback())
        Companion.app = app

        ConfigInitializer.initialize("app")
    }
}
