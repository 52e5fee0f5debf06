/*
 * Initializes the tracking module at app start. initApp stores the application, registers a debug
 * settings item, a lifecycle callback and a share data source with AppHolder, then passes the
 * share config to the link handler. The tracker is started last, after every registration.
 */
package com.altezo.official.buried_point_impl.init

import android.app.Application
import android.content.Context
import aur.AppHolder
import callbacks.BuriedPointLifecycleCallback
import callbacks.SettingsDebugItem
import callbacks.ShareMyselfDataSource
import com.altezo.official.modularization.appcall.AppCallConfig
import com.altezo.official.modularization.appcall.IComponentsAppInitializer
import share.ShareConfigHolder
import share.ShareLinkHandler
import tracker.BuriedPointTracker

/**
 * 埋点模块初始化执行的类。
 */
class BuriedPointApp : IComponentsAppInitializer {
    companion object {
        /**
         * Set only by initApp, so it stays null until the framework calls it.
         */
        var application: Application? = null
            private set
    }

    override fun attachContext(context: Context?) {
        super.attachContext(context)
    }

    override fun initApp(app: Application) {
        super.initApp(app)
        application = app

        AppHolder.AppCallbackRegistry.register(SettingsDebugItem)
        // 注册 APP 生命周期回调监听器
        AppHolder.AppCallbackRegistry.register(BuriedPointLifecycleCallback())

        // 注册“分享自己”功能
        AppHolder.AppCallbackRegistry.registerAppCallback(ShareMyselfDataSource())
        // 设置“分享”跳转
        ShareLinkHandler.instance.setConfig(ShareConfigHolder.instance.getConfig())

        // 初始化
        BuriedPointTracker.instance.start()
    }

    /**
     * Reports AppCallConfig.Low to the modularization framework.
     */
    override fun getAppCallConfig(): AppCallConfig = AppCallConfig.Low
}
