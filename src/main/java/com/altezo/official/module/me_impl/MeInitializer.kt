package com.altezo.official.module.me_impl

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class MeInitializer : ModuleInitializer()
