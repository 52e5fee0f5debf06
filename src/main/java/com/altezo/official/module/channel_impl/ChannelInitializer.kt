package com.altezo.official.module.channel_impl

import app.startup.ModuleInitializer

/** Starts its module; its start class, ChannelApp, comes in with that module. */
class ChannelInitializer : ModuleInitializer()
