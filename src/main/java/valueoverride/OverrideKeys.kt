package valueoverride

import alp.DebugValue
import alr.DebugSettings
import alr.resolveValue

/** The values a debug override may set. */
object OverrideKeys {
    @JvmStatic
    fun bucketId(): DebugValue<Int> = DebugSettings.bucketId
}

/** [key]'s override when one is set, else [value]. */
fun <T> overrideValue(value: T, key: DebugValue<T>): T = resolveValue(value, key)
