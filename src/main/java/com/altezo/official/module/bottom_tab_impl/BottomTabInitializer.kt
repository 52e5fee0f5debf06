package com.altezo.official.module.bottom_tab_impl

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class BottomTabInitializer : ModuleInitializer()
