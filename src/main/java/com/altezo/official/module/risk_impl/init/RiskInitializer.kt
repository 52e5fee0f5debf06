package com.altezo.official.module.risk_impl.init

import app.startup.ModuleInitializer

/** Starts its module through RiskApp. */
class RiskInitializer : ModuleInitializer() {
    override fun startClass() = RiskApp()
}
