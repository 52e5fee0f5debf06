package com.altezo.official.extractor.host.host_interface

import app.startup.ModuleInitializer

/** Starts its module through HostApp. */
class HostInterfaceInitializer : ModuleInitializer() {
}
