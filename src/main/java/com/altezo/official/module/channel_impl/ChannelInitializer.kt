package com.altezo.official.module.channel_impl

import android.content.Context
import app.startup.ModuleInitializer
import aur.AppHolder.AppCallbackRegistry

/** Starts its module through ChannelApp, and lets the channel pages open in the activity in front. */
class ChannelInitializer : ModuleInitializer() {
    override fun startClass() = ChannelApp()

    override fun create(context: Context) {
        super.create(context)
        AppCallbackRegistry.register(ChannelPages)
    }
}
