package com.altezo.official.module.bottom_tab_impl

import app.startup.ModuleInitializer

/** Starts its module through BottomTabApp. */
class BottomTabInitializer : ModuleInitializer() {
    override fun startClass() = BottomTabApp()
}
