package com.altezo.official.module.play_background_impl

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class PlayBackgroundInitializer : ModuleInitializer()
