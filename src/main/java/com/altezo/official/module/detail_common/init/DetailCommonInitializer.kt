package com.altezo.official.module.detail_common.init

import app.startup.ModuleInitializer

/** Starts its module; its start class, DetailApp, comes in with that module. */
class DetailCommonInitializer : ModuleInitializer()
