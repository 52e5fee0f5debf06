package com.altezo.official.module.history.init

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class LocalHistoryInitializer : ModuleInitializer()
