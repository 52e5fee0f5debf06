package debug

import alr.DebugSettings

/** Debug mode, as the config pages switch it. */
object DebugModeManager {
    @JvmStatic
    fun getInstance() = DebugSettings.debugEnabled
}
