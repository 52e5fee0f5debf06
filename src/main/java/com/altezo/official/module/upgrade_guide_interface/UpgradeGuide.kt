package com.altezo.official.module.upgrade_guide_interface

import com.altezo.official.config_impl.init.ConfigInitializer
import com.altezo.official.silent_interface.SilentKey
import org.json.JSONObject

/**
 * The guide to installing an app the user fetched: on when the remote config's "upgrade" section
 * says "guide"; each request to show it goes to the guide module, which sets [shower] as it starts.
 */
object UpgradeGuide {

    enum class UpgradeScene {
        CONFIG_DIALOG
    }

    @Volatile
    var shower: ((SilentKey, UpgradeScene) -> Unit)? = null

    fun isEnabled(): Boolean =
        ConfigInitializer.getSection("upgrade")?.let { runCatching { JSONObject(it).optBoolean("guide") }.getOrNull() } == true

    fun show(key: SilentKey, scene: UpgradeScene) {
        shower?.invoke(key, scene)
    }
}
