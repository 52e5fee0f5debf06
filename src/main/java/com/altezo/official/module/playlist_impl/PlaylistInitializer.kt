package com.altezo.official.module.playlist_impl

import app.startup.ModuleInitializer

/** Starts its module; its start class, PlaylistApp, comes in with that module. */
class PlaylistInitializer : ModuleInitializer()
