/*
 * Reports each history-settings action through OptionReporter, under a fixed option key, with the
 * value passed in.
 */
package analytics

import settingsreport.OptionReporter

/** Reports what a user does in the history settings. */
object BaseAdItem {
    fun trackHistorySwitch(value: String) = OptionReporter.report("watch_history", value)
    fun trackAccessorySwitch(value: String) = OptionReporter.report("search_history", value)
    fun trackOptionSwitch(value: String) = OptionReporter.report("playback_position", value)
    /**
     * Sends the reset_recommendations key with the fixed value click.
     */
    fun trackClick() = OptionReporter.report("reset_recommendations", "click")
    fun trackClear() = OptionReporter.report("clear_history", "click")
}
