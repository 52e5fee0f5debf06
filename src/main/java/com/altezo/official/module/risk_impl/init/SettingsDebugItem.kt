package com.altezo.official.module.risk_impl.init

/** The risk module's entry for the debug settings, registered when the module starts. */
class SettingsDebugItem
