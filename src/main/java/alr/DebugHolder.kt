package alr

import developer.DeveloperMode

/** Whether the debug pages can still be unlocked. */
object DebugHolder {
    /** Developer mode is already on: there is nothing to unlock. */
    fun isDebugDisabled() = DeveloperMode.isUnlocked()
}
