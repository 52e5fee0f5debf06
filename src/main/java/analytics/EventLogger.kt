package analytics

import logging.AppLogger

/**
 * The app's analytics events: each event is a set of named values. The analytics host is outside
 * this program, so the events go to the log.
 */
object EventLogger {

    fun action(value: String) = "action" to value
    fun scene(value: String) = "scene" to value
    fun category(value: String) = "category" to value
    fun event(value: String) = "event" to value
    fun keyword(value: String) = "keyword" to value
    fun type(value: String) = "type" to value
    fun channelId(value: String) = "channel_id" to value
    fun channelName(value: String) = "channel_name" to value
    fun position(value: String) = "position" to value
    fun stage(value: String) = "stage" to value
    fun elapsed(value: String) = "elapsed" to value

    /** Records an event of these values; callers name this in several ways. */
    fun log(vararg values: Pair<String, String>) =
        AppLogger.tag("EventLogger").info(values.joinToString(", ") { "${it.first}=${it.second}" })

    fun report(vararg values: Pair<String, String>) = log(*values)

    fun logEvent(vararg values: Pair<String, String>) = log(*values)
}
