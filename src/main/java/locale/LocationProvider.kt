package locale

import settingsstore.LocaleSettings

/** The app's region and language, as the settings set them. */
object LocationProvider {

    class Setting(private val read: () -> String) {
        fun current(): String = read()
    }

    val location = Setting { LocaleSettings.region().code() }

    val language = Setting { LocaleSettings.language().code() }
}
