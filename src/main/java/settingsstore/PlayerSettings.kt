/*
 * Holds four player options as DebugValue entries, each with a key and a default; the keys match
 * those OptionReporter logs. The getters return the same instances.
 */
package settingsstore

import alp.DebugValue

/** The player's quality, data and subtitle options. */
object PlayerSettings {
    private val videoQuality = DebugValue("video_quality", "auto")
    private val audioQuality = DebugValue("audio_quality", "high")
    private val dataSaver = DebugValue("data_saver", "off")
    private val subtitle = DebugValue("subtitle", "off")

    fun videoQuality() = videoQuality
    fun audioQuality() = audioQuality
    fun dataSaver() = dataSaver
    fun subtitle() = subtitle
}
