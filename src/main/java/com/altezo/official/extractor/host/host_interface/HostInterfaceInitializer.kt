/*
 * Registers its module's start-up with HostApp as its start class, and leaves the dependencies as
 * ModuleInitializer defines them.
 */
package com.altezo.official.extractor.host.host_interface

import app.startup.ModuleInitializer
import com.altezo.official.extractor.host.host_interface.init.HostApp

/** Starts its module through HostApp. */
class HostInterfaceInitializer : ModuleInitializer() {
    override fun startClass() = HostApp()
}
