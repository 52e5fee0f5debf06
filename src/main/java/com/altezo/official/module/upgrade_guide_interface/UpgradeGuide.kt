package com.altezo.official.module.upgrade_guide_interface

import com.altezo.official.config_impl.init.ConfigInitializer
import com.altezo.official.silent_interface.SilentKey
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.json.JSONObject

/**
 * The guide to installing an app the user fetched: on when the remote config's "upgrade" section
 * says "guide"; each request to show it goes to whoever shows the guide.
 */
object UpgradeGuide {

    enum class UpgradeScene {
        CONFIG_DIALOG
    }

    private val requests = MutableSharedFlow<Pair<SilentKey, UpgradeScene>>(extraBufferCapacity = 4)

    fun isEnabled(): Boolean =
        ConfigInitializer.getSection("upgrade")?.let { runCatching { JSONObject(it).optBoolean("guide") }.getOrNull() } == true

    fun show(key: SilentKey, scene: UpgradeScene) {
        requests.tryEmit(key to scene)
    }

    fun requests(): SharedFlow<Pair<SilentKey, UpgradeScene>> = requests
}
