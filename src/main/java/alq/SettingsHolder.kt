package alq

import aur.AppHolder
import com.altezo.official.util.appPreferences

/** The app's own settings that the search pages read. */
object SettingsHolder {

    /** A switch kept in the app's preferences. */
    class Switch(private val key: String, private val default: Boolean) {
        fun isEnabled(): Boolean = appPreferences(AppHolder.getContext()).getBoolean(key, default)
    }

    private val historySuggestion = Switch("search_history_suggestion", true)

    /** Whether the search page lists the history and suggestions; on unless the user turns it off. */
    fun searchHistorySuggestion(): Switch = historySuggestion
}
