package developer

import alp.DebugValue

/** Developer mode: once unlocked, settings show the debug pages. */
object DeveloperMode {
    private val unlocked = DebugValue("developer_mode", false)

    fun isUnlocked() = unlocked.isEnabled()

    fun unlock() = unlocked.setEnabled(true)

    fun flow() = unlocked.enabledFlow()
}
