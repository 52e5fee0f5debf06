package com.altezo.official.module.music_detail_impl

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class MusicDetailInitializer : ModuleInitializer()
