package com.altezo.official.channel.v2_impl

import app.startup.ModuleInitializer

/** Starts its module through ChannelV2App. */
class ChannelV2Initializer : ModuleInitializer() {
    override fun startClass() = ChannelV2App()
}
