package com.altezo.official.module.search_impl.init

import app.startup.ModuleInitializer

/** Starts its module; its start class, SearchApp, comes in with that module. */
class SearchInitializer : ModuleInitializer()
