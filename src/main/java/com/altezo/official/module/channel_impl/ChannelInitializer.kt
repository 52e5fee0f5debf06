package com.altezo.official.module.channel_impl

import app.startup.ModuleInitializer

/** Starts its module through ChannelApp. */
class ChannelInitializer : ModuleInitializer() {
    override fun startClass() = ChannelApp()
}
