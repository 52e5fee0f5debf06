package com.altezo.official.module.shorts_impl.init

import app.startup.ModuleInitializer

/** Starts its module; its start class, ShortsApp, comes in with that module. */
class ShortsInitializer : ModuleInitializer()
