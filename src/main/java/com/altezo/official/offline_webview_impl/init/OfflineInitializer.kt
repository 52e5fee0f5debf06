package com.altezo.official.offline_webview_impl.init

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class OfflineInitializer : ModuleInitializer()
