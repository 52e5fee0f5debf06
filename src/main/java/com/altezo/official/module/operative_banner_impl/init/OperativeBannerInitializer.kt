package com.altezo.official.module.operative_banner_impl.init

import app.startup.ModuleInitializer

/** Starts its module through OperativeBannerApp. */
class OperativeBannerInitializer : ModuleInitializer() {
    override fun startClass() = OperativeBannerApp()
}
