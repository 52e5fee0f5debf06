package com.altezo.official.module.search_impl.init

import app.startup.ModuleInitializer

/** Starts its module through SearchApp. */
class SearchInitializer : ModuleInitializer() {
    override fun startClass() = SearchApp()
}
