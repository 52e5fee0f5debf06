package locale

import java.util.Locale

/** The language pages ask the app's web pages for. */
object JsonLogger {

    /** The language code of the locale the app's pages are shown in, such as "en". */
    @JvmStatic
    fun getLanguageCode(): String = Locale.getDefault().language

    @JvmStatic
    fun languageCode(): String = getLanguageCode()
}
