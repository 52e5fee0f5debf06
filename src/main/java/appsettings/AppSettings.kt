package appsettings

import alp.DebugValue
import settingsstore.LocaleSettings

/** The content settings (language, region and their switches) and the history page's flags. */
object AppSettings {
    private val primarySwitch = DebugValue("restricted_mode", false)
    private val secondarySwitch = DebugValue("personalized", true)
    private val pendingFlag = DebugValue("personalized_pending", false)
    private val playback = DebugValue("playback_position", true)
    private val flag = DebugValue("reset_recommendations", false)

    fun language() = LocaleSettings.language()
    fun region() = LocaleSettings.region()
    fun primarySwitch() = primarySwitch
    fun secondarySwitch() = secondarySwitch

    /** Set when the second switch changed and the feed has not yet followed it. */
    fun pendingFlag() = pendingFlag
    fun getPlaybackPrefs() = playback

    /** Set when the recommendations are to start over. */
    fun getFlagPrefs() = flag
}
