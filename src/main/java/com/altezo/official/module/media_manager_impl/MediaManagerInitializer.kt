package com.altezo.official.module.media_manager_impl

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class MediaManagerInitializer : ModuleInitializer()
