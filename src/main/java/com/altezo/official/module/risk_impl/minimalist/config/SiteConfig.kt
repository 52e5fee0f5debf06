/*
 * Reads the sites again on each call; a missing section, invalid JSON or no "sites" array gives an
 * empty list.
 */
package com.altezo.official.module.risk_impl.minimalist.config

import com.altezo.official.config_impl.init.ConfigInitializer
import org.json.JSONObject

/** The sites the Minimalist portal offers: the remote config's "minimalist" section, "sites". */
class SiteConfig {

    fun getSites(): List<Site> {
        val sites = ConfigInitializer.getSection("minimalist")
            ?.let { runCatching { JSONObject(it).optJSONArray("sites") }.getOrNull() } ?: return emptyList()
        // Non-object entries are skipped, absent fields become empty strings, and entries whose
        // link is empty are dropped.
        return (0 until sites.length()).mapNotNull { sites.optJSONObject(it) }
            .map { Site(it.optString("link"), it.optString("icon"), it.optString("title")) }
            .filter { it.link.isNotEmpty() }
    }
}
