package com.altezo.official.extractor.legal_source.server

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class LegalInterfaceInitializer : ModuleInitializer()
