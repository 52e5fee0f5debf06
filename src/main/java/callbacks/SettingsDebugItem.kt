package callbacks

/** The analytics module's entry for the debug settings, registered when the module starts. */
object SettingsDebugItem
