/*
 * Gives ModuleInitializer a new SearchBarApp each time it asks for the class to start.
 */
package com.altezo.official.module.search_bar_impl.init

import app.startup.ModuleInitializer
import com.altezo.official.module.search_impl.search_bar.SearchBarApp

/** Starts its module through SearchBarApp. */
class SearchBarInitializer : ModuleInitializer() {
    override fun startClass() = SearchBarApp()
}
