package com.altezo.official.module.purelife_impl.init

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class OiLifeInitializer : ModuleInitializer()
