package com.tornero.altezo.official.init

import app.startup.ModuleInitializer

/** Starts its module through VancedApp. */
class VancedInitializer : ModuleInitializer() {
    override fun startClass() = VancedApp()
}
