package com.altezo.official.minimalist_impl.init

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class MinimalistInitializer : ModuleInitializer()
