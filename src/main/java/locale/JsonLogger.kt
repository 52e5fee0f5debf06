package locale

import settingsstore.LocaleSettings

/** The language pages ask the app's web pages for. */
object JsonLogger {

    /** The app's language code, as the settings set it, such as "en". */
    @JvmStatic
    fun getLanguageCode(): String = LocaleSettings.language().code()

    @JvmStatic
    fun languageCode(): String = getLanguageCode()
}
