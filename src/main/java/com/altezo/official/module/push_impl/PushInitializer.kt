package com.altezo.official.module.push_impl

import app.startup.ModuleInitializer

/** Starts its module through PushApp. */
class PushInitializer : ModuleInitializer() {
    override fun startClass() = PushApp()
}
