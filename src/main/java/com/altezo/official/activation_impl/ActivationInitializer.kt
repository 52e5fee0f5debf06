package com.altezo.official.activation_impl

import app.startup.ModuleInitializer

/** Starts its module through ActivationApp. */
class ActivationInitializer : ModuleInitializer() {
    override fun startClass() = ActivationApp()
}
