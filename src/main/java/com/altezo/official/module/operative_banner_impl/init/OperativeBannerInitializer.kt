package com.altezo.official.module.operative_banner_impl.init

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class OperativeBannerInitializer : ModuleInitializer()
