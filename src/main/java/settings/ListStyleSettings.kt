package settings

import aur.AppHolder

/** How the app's lists look, kept on the device. */
object ListStyleSettings {

    val outlined = Outlined()

    /** Whether list rows are drawn outlined. */
    class Outlined {
        private val prefs get() = AppHolder.getContext().getSharedPreferences("settings", 0)
        fun isOutlined(): Boolean = prefs.getBoolean("list_outlined", false)
        fun setOutlined(outlined: Boolean) = prefs.edit().putBoolean("list_outlined", outlined).apply()
    }
}
