package com.tornero.altezo.official.init

/** The app's entry for the debug settings, registered with the app callbacks at start. */
class SettingsDebugItem
