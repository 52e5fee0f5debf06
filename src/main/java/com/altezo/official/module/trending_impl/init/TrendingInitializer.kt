package com.altezo.official.module.trending_impl.init

import app.startup.ModuleInitializer

/** Starts its module through TrendingApp. */
class TrendingInitializer : ModuleInitializer() {
    override fun startClass() = TrendingApp()
}
