package com.altezo.official.module.config_dialog_impl

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class ConfigDialogInitializer : ModuleInitializer()
