package settingsstore

import alp.DebugValue
import java.util.Locale

/** The content's language and region; until one is chosen, the device's. */
object LocaleSettings {
    private val language = DebugValue("language", Locale.getDefault().language)
    private val region = DebugValue("region", Locale.getDefault().country)

    fun language() = language
    fun region() = region
}
