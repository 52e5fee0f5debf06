package alq

import alp.DebugValue
import settingsstore.LocaleSettings

/** The app's language, and whether it follows the system's. */
object LanguageSettings {
    val language get() = LocaleSettings.language()
    val followSystemToggle = DebugValue("follow_system_language", true)
}
