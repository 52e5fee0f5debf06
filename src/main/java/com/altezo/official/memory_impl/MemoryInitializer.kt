package com.altezo.official.memory_impl

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class MemoryInitializer : ModuleInitializer()
