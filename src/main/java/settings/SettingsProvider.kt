package settings

import android.content.Context

/** The user's settings, kept on the device. */
class SettingsProvider private constructor(context: Context) {

    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    fun historySettings() = HistorySettings()

    inner class HistorySettings {
        fun isHistoryPaused(): Boolean = prefs.getBoolean("history_paused", false)
        fun setHistoryPaused(paused: Boolean) = prefs.edit().putBoolean("history_paused", paused).apply()
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = SettingsProvider(context.applicationContext)
    }
}
