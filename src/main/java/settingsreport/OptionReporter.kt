/*
 * Turns each picked option into a log line "key=value" under the tag SettingsReport. Each reportX
 * function only fixes the key, so reportTheme("dark") logs "theme=dark". report is internal so
 * LocaleReporter can reuse it for language and region.
 */
package settingsreport

import logging.AppLogger

/** Reports the option a user picks in settings (the analytics host is outside the app: logged). */
object OptionReporter {
    internal fun report(option: String, value: String) = AppLogger.tag("SettingsReport").log("%s=%s", option, value)

    fun reportVideoQuality(value: String) = report("video_quality", value)
    fun reportAutoPlay(value: String) = report("auto_play", value)
    fun reportPlaybackSpeed(value: String) = report("playback_speed", value)
    fun reportTheme(value: String) = report("theme", value)
    fun reportDownloadQuality(value: String) = report("download_quality", value)
    fun reportDownloadNetwork(value: String) = report("download_network", value)
    fun reportAudioQuality(value: String) = report("audio_quality", value)
    fun reportDataSaver(value: String) = report("data_saver", value)
    fun reportSubtitle(value: String) = report("subtitle", value)
    /**
     * The key here is "player_notification", not the function's name.
     */
    fun reportNotification(value: String) = report("player_notification", value)
}
