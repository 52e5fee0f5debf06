package com.altezo.official.module.share_impl

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class MainShareInitializer : ModuleInitializer()
