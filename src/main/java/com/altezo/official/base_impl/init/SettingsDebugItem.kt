package com.altezo.official.base_impl.init

/** The base module's entry for the debug settings, registered when the module starts. */
object SettingsDebugItem
