package com.altezo.official.ad.adbusiness

import app.startup.ModuleInitializer

/** Starts its module; its start class, AdInterfaceApp, comes in with that module. */
class AdBusinessInitializer : ModuleInitializer()
