package com.altezo.official.module.featured_impl.init

import app.startup.ModuleInitializer

/** Starts its module through FeaturedApp. */
class FeaturedInitializer : ModuleInitializer() {
    override fun startClass() = FeaturedApp()
}
