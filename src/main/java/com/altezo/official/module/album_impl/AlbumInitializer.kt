package com.altezo.official.module.album_impl

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class AlbumInitializer : ModuleInitializer()
