package appconfig

import alp.DebugValue
import alr.DebugSettings

/** The config switches of the debug pages. */
object ConfigProvider {
    private val network = DebugValue("network_config", false)

    fun debugConfig() = DebugSettings.debugEnabled
    fun networkConfig() = network
}
