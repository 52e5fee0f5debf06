package com.altezo.official.module.deeplink_impl.init

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class DeepLinkInitializer : ModuleInitializer()
