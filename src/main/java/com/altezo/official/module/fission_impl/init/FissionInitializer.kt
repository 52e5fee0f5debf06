package com.altezo.official.module.fission_impl.init

import app.startup.ModuleInitializer

/** Starts its module; its start class, FissionApp, comes in with that module. */
class FissionInitializer : ModuleInitializer()
