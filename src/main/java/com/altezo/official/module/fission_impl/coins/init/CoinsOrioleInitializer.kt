package com.altezo.official.module.fission_impl.coins.init

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class CoinsOrioleInitializer : ModuleInitializer()
