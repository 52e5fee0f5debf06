package com.altezo.official.module.risk_impl.init

import app.startup.ModuleInitializer

/** Starts its module; its start class, RiskApp, comes in with that module. */
class RiskInitializer : ModuleInitializer()
