package alf

import com.altezo.official.config_impl.init.ConfigInitializer
import com.altezo.official.config_interface.ConfigHolder
import org.json.JSONObject

/** The search history list of the remote config's "search" section: [limit] entries show before "more". */
class HistoryConfig {
    val limit: Int
        get() = ConfigInitializer.getSection("search")?.let { JSONObject(it).optInt("history_limit", 5) } ?: 5
}

/** Whether the history list offers a search of the web first ("search" section, "web_search"). */
class WebSearchFeature {
    fun isEnabled(): Boolean = ConfigHolder.Instance.getManager().getBoolean("search", "web_search", false)
}
