package com.altezo.official.config_impl.init

import appinit.AppHelper
import com.altezo.official.config_impl.db.ConfigDatabase
import com.altezo.official.config_interface.ConfigHolder
import java.util.concurrent.ConcurrentHashMap
import logging.AppLogger

/**
 * Loads the remote config the app reads. There is no config server, so a scene loads what
 * [ConfigDatabase] has cached.
 */
object ConfigInitializer {

    private val sections = ConcurrentHashMap<String, String>()

    /** Loads the cached sections on the init executor, off the main thread, and tells their listeners. */
    @JvmStatic
    fun initialize(scene: String) {
        AppHelper.getInitExecutor().execute {
            val cached = ConfigDatabase.instance.getConfigDao().getAll()
            cached.forEach { sections[it.sectionKey] = it.sectionContent }
            cached.forEach { ConfigHolder.Instance.getManager().notifyLoaded(it.sectionKey) }
            AppLogger.tag("ConfigInitializer").info("$scene: ${cached.size} cached sections loaded")
        }
    }

    /** The content of a loaded section, or null when none is cached under that key. */
    @JvmStatic
    fun getSection(key: String): String? = sections[key]

    /** Every loaded section, by key. */
    @JvmStatic
    fun getSections(): Map<String, String> = sections
}
