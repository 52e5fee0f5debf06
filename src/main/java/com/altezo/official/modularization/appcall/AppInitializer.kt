package com.altezo.official.modularization.appcall

import android.app.Application

/**
 * A module's start class: it is handed the context ([attachContext]), then started with the
 * application ([initApp]), and says how early it wants to run ([getAppCallConfig]). Start classes
 * name each step in several ways; each default hands on to the next, so whichever one a class
 * overrides runs.
 */
interface AppInitializer : AppContextReceiver {

    fun initApp(app: Application) = initialize(app)

    fun initialize(app: Application) = onAppCreate(app)

    fun onAppCreate(app: Application) {}

    fun getAppCallConfig(): AppCallConfig = getCallConfig()

    fun getCallConfig(): AppCallConfig = getInitializerType()

    fun getInitializerType(): AppCallConfig = getConfig()

    fun getConfig(): AppCallConfig = getInitializerInfo()

    fun getInitializerInfo(): AppCallConfig = getAppInfo()

    fun getAppInfo(): AppCallConfig = priority

    val priority: AppCallConfig get() = appCall

    val appCall: AppCallConfig get() = AppCallConfig.Low
}
