package settings

import alp.DebugValue
import android.content.Context

/**
 * The app's settings store: the player's switches and options and the history switches, each kept
 * in the app's preferences.
 */
class SettingsProvider private constructor() {

    val autoPlayToggle = DebugValue("auto_play_next", true)
    val resumePlayToggle = DebugValue("resume_play", true)
    val gestureToggle = DebugValue("player_gesture", true)
    val doubleTapToggle = DebugValue("double_tap_seek", true)
    val keepScreenOnToggle = DebugValue("keep_screen_on", false)

    private val autoPlay = DebugValue("auto_play", "wifi")
    private val playbackSpeed = DebugValue("playback_speed", "1.0")
    private val theme = DebugValue("theme", "system")
    private val downloadQuality = DebugValue("download_quality", "720p")
    private val downloadNetwork = DebugValue("download_network", "wifi")
    private val notification = DebugValue("player_notification", "on")
    private val history = DebugValue("watch_history", true)
    private val accessory = DebugValue("search_history_suggestion", true)

    fun autoPlay() = autoPlay
    fun playbackSpeed() = playbackSpeed
    fun theme() = theme
    fun downloadQuality() = downloadQuality
    fun downloadNetwork() = downloadNetwork
    fun notification() = notification

    /** The player's switches, as the player's controls read and set them. */
    fun playerSettings() = PlayerSettings()

    inner class PlayerSettings {
        fun isAutoPlayNext(): Boolean = autoPlayToggle.get()
        fun setAutoPlayNext(on: Boolean) = autoPlayToggle.set(on)
    }

    /** Whether watched videos are kept in the watch history. */
    fun getHistoryPrefs() = history

    /** The history's recording, as the history page pauses and resumes it: paused while the history switch is off. */
    fun historySettings() = HistorySettings()

    inner class HistorySettings {
        fun isHistoryPaused(): Boolean = !history.get()
        fun setHistoryPaused(paused: Boolean) = history.set(!paused)
    }

    /** Whether the search page lists the search history and suggestions. */
    fun getAccessoryPrefs() = accessory

    companion object {
        private val instance by lazy { SettingsProvider() }

        @JvmStatic
        fun getInstance(context: Context) = instance

        @JvmStatic
        fun provide(context: Context) = instance
    }
}
