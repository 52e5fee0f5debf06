package com.altezo.official.extractor.host.gp.service

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class HostGpInitializer : ModuleInitializer()
