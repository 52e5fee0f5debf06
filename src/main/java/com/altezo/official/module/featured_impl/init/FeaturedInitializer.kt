package com.altezo.official.module.featured_impl.init

import app.startup.ModuleInitializer

/** Starts its module; its start class, FeaturedApp, comes in with that module. */
class FeaturedInitializer : ModuleInitializer()
