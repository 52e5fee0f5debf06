/*
 * At application startup, runs the default initialization and then registers one
 * FollowUsAppCallback with the shared AppHolder callback registry.
 */
package com.altezo.official.module.fans_zone_impl.init

import android.app.Application

import aur.AppHolder

import com.altezo.official.modularization.appcall.IBusinessAppInitializer

/**
 * FollowUs (fans_zone) 模块的 IBusinessAppInitializer 实现
 */
class FollowUsApp : IBusinessAppInitializer {

    override fun initApp(app: Application) {
        // The inherited setup runs before this module's callback is registered.
        super.initApp(app)

        // 注册本模块的回调
        AppHolder.AppCallbackRegistry.register(FollowUsAppCallback())
    }
}
