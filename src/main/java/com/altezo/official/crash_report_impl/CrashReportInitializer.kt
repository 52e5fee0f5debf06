/*
 * Registers its module's start-up with CrashReportApp as its start class and BaseInitializer as
 * the one initializer it lists as a dependency.
 */
package com.altezo.official.crash_report_impl

import app.startup.Initializer
import app.startup.ModuleInitializer
import com.altezo.official.base_impl.BaseInitializer

/** Starts its module through CrashReportApp. */
class CrashReportInitializer : ModuleInitializer() {
    override fun startClass() = CrashReportApp()

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(BaseInitializer::class.java)
}
