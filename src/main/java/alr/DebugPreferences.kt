package alr

import alp.DebugValue

/** The debug page's switch and the number it saves. */
object DebugPreferences {
    private val number = DebugValue("debug_number", 0L)

    fun debugSwitch() = DebugSettings.debugEnabled
    fun numberSetting() = number
}
