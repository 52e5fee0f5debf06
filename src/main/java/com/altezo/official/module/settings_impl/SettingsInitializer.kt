package com.altezo.official.module.settings_impl

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class SettingsInitializer : ModuleInitializer()
