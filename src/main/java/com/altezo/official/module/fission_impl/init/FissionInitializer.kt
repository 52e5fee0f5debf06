package com.altezo.official.module.fission_impl.init

import app.startup.ModuleInitializer

/** Starts its module through FissionApp. */
class FissionInitializer : ModuleInitializer() {
    override fun startClass() = FissionApp()
}
