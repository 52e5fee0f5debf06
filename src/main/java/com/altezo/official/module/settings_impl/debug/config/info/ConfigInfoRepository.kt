package com.altezo.official.module.settings_impl.debug.config.info

import com.altezo.official.config_impl.init.ConfigInitializer
import org.json.JSONObject

/** The loaded remote config as groups (its sections) of keys and values. */
class ConfigInfoRepository {

    private var info: Map<String, Map<String, String>> = emptyMap()

    /** The config as loaded now; with [refresh] false, as it was last read. */
    fun loadInfo(refresh: Boolean): Map<String, Map<String, String>> {
        if (refresh || info.isEmpty()) {
            info = ConfigInitializer.getSections().mapValues { (_, content) ->
                val json = runCatching { JSONObject(content) }.getOrNull() ?: return@mapValues mapOf("" to content)
                json.keys().asSequence().associateWith { json.opt(it).toString() }
            }
        }
        return info
    }

    /**
     * The groups whose name holds [filter], with the entries whose key or value holds [search]
     * (letter case aside); with a search, groups left empty are dropped.
     */
    fun getInfo(filter: String, search: String): Map<String, Map<String, String>> =
        loadInfo(false).filterKeys { it.contains(filter, true) }
            .mapValues { (_, entries) -> entries.filter { (key, value) -> key.contains(search, true) || value.contains(search, true) } }
            .filterValues { search.isEmpty() || it.isNotEmpty() }
}
