package com.altezo.official.channel.v1_impl

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class ChannelV1Initializer : ModuleInitializer()
