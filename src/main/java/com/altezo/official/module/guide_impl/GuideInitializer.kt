package com.altezo.official.module.guide_impl

import app.startup.ModuleInitializer

/** Starts its module; its start class, GuideApp, comes in with that module. */
class GuideInitializer : ModuleInitializer()
