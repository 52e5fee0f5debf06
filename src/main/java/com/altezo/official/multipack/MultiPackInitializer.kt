package com.altezo.official.multipack

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class MultiPackInitializer : ModuleInitializer()
