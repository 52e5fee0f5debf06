package com.altezo.official.config_interface

import com.altezo.official.config_impl.init.ConfigInitializer
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

/** The remote config as the modules read it. */
enum class ConfigHolder {
    Instance;

    private val manager = ConfigManager()

    fun getManager(): ConfigManager = manager
}

/**
 * Reads a key of a config group (a section of the remote config, a JSON object) and tells the
 * listeners of a group each time it is loaded.
 */
class ConfigManager internal constructor() {

    private val listeners = CopyOnWriteArrayList<Triple<String, String, (String, String) -> Unit>>()

    /** Calls [listener] with the group and key each time [configGroup] is loaded. */
    fun register(configGroup: String, configKey: String, listener: (String, String) -> Unit) {
        listeners += Triple(configGroup, configKey, listener)
    }

    fun unregister(configGroup: String, configKey: String, listener: (String, String) -> Unit) {
        listeners.remove(Triple(configGroup, configKey, listener))
    }

    /** The value of [key] in [group], or [default] when the loaded config sets none. */
    fun getBoolean(group: String, key: String, default: Boolean): Boolean =
        ConfigInitializer.getSection(group)?.let { JSONObject(it).optBoolean(key, default) } ?: default

    /** Tells the listeners of [group] that it was loaded. */
    fun notifyLoaded(group: String) {
        listeners.filter { it.first == group }.forEach { (group, key, listener) -> listener(group, key) }
    }
}
