package alr

import alp.DebugValue

/**
 * Debug mode and the values it lets a developer override (bucket, section, country, IP country,
 * ISP, channel, sub-channel); an override that is set wins over the app's own value.
 */
object DebugSettings {
    val debugEnabled = DebugValue("debug_mode", false)
    val debugModeSwitch get() = debugEnabled
    val debugLogSwitch = DebugValue("debug_log", false)
    val bucketId = DebugValue("debug_bucket", 0)
    val sectionId = DebugValue("debug_section", 0)
    val country = DebugValue("debug_cou", "")
    val ipCountry = DebugValue("debug_ipcou", "")
    val ipIsp = DebugValue("debug_ipisp", "")
    val channel = DebugValue("debug_channel", "")
    val subChannel = DebugValue("debug_sub_channel", "")

    @JvmStatic
    fun getDebugMode() = debugEnabled
}

/** [override]'s value when one is set, else [real]. */
fun <T> resolveValue(real: T, override: DebugValue<T>): T = if (override.isSet()) override.get() else real
