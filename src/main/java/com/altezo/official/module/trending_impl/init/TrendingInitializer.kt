package com.altezo.official.module.trending_impl.init

import app.startup.ModuleInitializer

/** Starts its module; its start class, TrendingApp, comes in with that module. */
class TrendingInitializer : ModuleInitializer()
