package alq

import aur.AppHolder
import settings.SettingsProvider

/** The app's settings that the search pages read. */
object SettingsHolder {

    /** Whether the search page lists the history and suggestions: the history settings' switch. */
    fun searchHistorySuggestion() = SettingsProvider.getInstance(AppHolder.getContext()).getAccessoryPrefs()
}
