package com.altezo.official.module.webview_detail_impl.init

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class WebViewDetailInitializer : ModuleInitializer()
