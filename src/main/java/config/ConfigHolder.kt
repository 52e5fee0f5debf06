package config

import aur.AppHolder
import com.altezo.official.util.SpUtils

/** App-wide counters kept in the preferences. */
object ConfigHolder {

    private const val KEY_OPEN_COUNT = "app_open_count"

    /** How many times the app was opened, this time included once counted. */
    @JvmStatic
    fun openCount(): Int = SpUtils.getDefault(AppHolder.getContext()).getInt(KEY_OPEN_COUNT, 0)

    /** The count the rate-us dialog tells: how many times the app was opened. */
    @JvmStatic
    fun getCount(): Int = openCount()

    /** Counts one app open. */
    @JvmStatic
    fun countOpen() {
        SpUtils.getDefault(AppHolder.getContext()).edit().putInt(KEY_OPEN_COUNT, openCount() + 1).apply()
    }
}
