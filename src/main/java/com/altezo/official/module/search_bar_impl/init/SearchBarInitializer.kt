package com.altezo.official.module.search_bar_impl.init

import app.startup.ModuleInitializer

/** Starts its module; its start class, SearchBarApp, comes in with that module. */
class SearchBarInitializer : ModuleInitializer()
