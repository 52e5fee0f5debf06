package com.altezo.official.module.upgrade_guide_impl

import app.startup.ModuleInitializer

/** Starts its module; its start class, UpgradeGuideApp, comes in with that module. */
class UpgradeGuideInitializer : ModuleInitializer()
