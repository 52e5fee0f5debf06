package com.altezo.official.module.wacth_later_impl

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class WatchLaterInitializer : ModuleInitializer()
