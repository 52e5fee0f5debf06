package system

import android.app.Activity
import android.content.Context
import com.tornero.altezo.official.R
import theme.ThemeManager

/** Applies the app's theme to activities. */
object ThemeUtils {

    /** Sets the activity's theme: [style] when given, else the current theme's style (-1). */
    @JvmStatic
    fun applyTheme(activity: Activity, style: Int) {
        activity.setTheme(if (style != -1) style else if (isDarkTheme(activity)) R.style.AppTheme_Dark else R.style.AppTheme)
    }

    /** The theme of the app's dialogs: 0, the dialog style of the activity's theme. */
    @JvmStatic
    fun getDialogTheme(context: Context): Int = 0

    @JvmStatic
    fun isDarkTheme(context: Context): Boolean = ThemeManager.currentTheme() == ThemeManager.Theme.DARK

    /** Whether pages take their colours from the theme (the dark one) rather than fixed ones. */
    @JvmStatic
    fun isThemedStyle(context: Context): Boolean = isDarkTheme(context)
}
