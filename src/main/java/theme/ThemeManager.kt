package theme

import aur.AppHolder
import com.altezo.official.util.SpUtils

/** The app's colour theme, as the user chose it in the settings ("app_theme"). */
object ThemeManager {

    enum class Theme(private val key: String) {
        LIGHT("light"),
        DARK("dark");

        fun themeKey(): String = key
    }

    @JvmStatic
    fun getInstance(): ThemeManager = this

    /** The current theme's name; pages compare it to see that the theme changed. */
    fun themeName(): String = currentTheme().themeKey()

    @JvmStatic
    fun currentTheme(): Theme {
        val key = SpUtils.getDefault(AppHolder.getContext()).getString("app_theme", null)
        return Theme.values().firstOrNull { it.themeKey() == key } ?: Theme.LIGHT
    }
}
