package ajq

import com.altezo.official.config_impl.init.ConfigInitializer
import org.json.JSONArray
import org.json.JSONObject

/**
 * The remote config's "push" section: how often the message and trending workers run, the
 * notification messages it schedules ("messages") and the trending videos it offers ("trending").
 */
private fun pushSection(): JSONObject =
    ConfigInitializer.getSection("push")?.let { runCatching { JSONObject(it) }.getOrNull() } ?: JSONObject()

class MessageConfig {
    val intervalMinutes: Long = pushSection().optLong("message_interval", 30)

    /** The configured notification messages. */
    fun messages(): JSONArray = pushSection().optJSONArray("messages") ?: JSONArray()
}

class TrendingConfig {
    val trendingIntervalMinutes: Long = pushSection().optLong("trending_interval", 60)

    /** How long a trending item stays on offer after it is found. */
    val showMinutes: Long = pushSection().optLong("trending_show_minutes", 24 * 60)

    /** The trending items to offer. */
    fun items(): JSONArray = pushSection().optJSONArray("trending") ?: JSONArray()
}
