package com.altezo.official.modulle.bubble_impl.init

import app.startup.ModuleInitializer

/** Starts its module; its start class, BubbleApp, comes in with that module. */
class BubbleInitializer : ModuleInitializer()
