package com.altezo.official.module.history_impl

import app.startup.ModuleInitializer

/** Starts its module; its start class, HistoryApp, comes in with that module. */
class HistoryInitializer : ModuleInitializer()
