package com.altezo.official.module.apm_impl

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class LogInitializer : ModuleInitializer()
