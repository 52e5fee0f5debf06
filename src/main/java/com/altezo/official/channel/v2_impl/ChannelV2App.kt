/*
 * Initializes the channel V2 module by starting the shared ChannelV2Interface instance once the
 * framework calls initApp.
 */
package com.altezo.official.channel.v2_impl

import android.app.Application
import android.content.Context
import com.altezo.official.channel.v2_interface.ChannelV2Interface
import com.altezo.official.modularization.appcall.IComponentsAppInitializer

/**
 * 频道 V2 模块初始化执行的类。
 */
class ChannelV2App : IComponentsAppInitializer {
    override fun attachContext(context: Context?) {
        super.attachContext(context)
    }

    override fun initApp(app: Application) {
        super.initApp(app)
        // Runs after super.initApp, so the default initialization comes before the start.
        ChannelV2Interface.instance.start()
    }

    companion object
}
