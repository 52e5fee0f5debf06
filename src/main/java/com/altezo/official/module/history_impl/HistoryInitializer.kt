/*
 * Starts the history module by returning HistoryApp as its start class.
 */
package com.altezo.official.module.history_impl

import app.startup.ModuleInitializer
import com.altezo.official.module.history_impl.init.HistoryApp

/** Starts its module through HistoryApp. */
class HistoryInitializer : ModuleInitializer() {
    override fun startClass() = HistoryApp()
}
