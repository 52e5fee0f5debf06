package com.altezo.official.module.local_media_impl.init

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class LocalMediaInitializer : ModuleInitializer()
