package settings

/** The settings' debug item; it is started once the activation config is in place. */
class SettingsDebugItem {
    companion object {
        @Volatile
        var started = false
            private set

        @JvmStatic
        fun start() {
            started = true
        }
    }
}
