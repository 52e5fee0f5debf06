package alr

import android.content.Context
import aur.AppHolder

/** The keys of settings a tester may override. */
object ConfigKeys {
    @JvmStatic
    fun channel() = "channel"

    @JvmStatic
    fun bucket() = "bucket"
}

/** Values a tester set in place of the app's own, by key. */
object ConfigStore {
    private val prefs get() = AppHolder.getContext().getSharedPreferences("config_override", Context.MODE_PRIVATE)

    /** The value set for [key], or [default]. */
    @JvmStatic
    fun read(default: String, key: String): String = prefs.getString(key, null) ?: default

    @JvmStatic
    fun write(key: String, value: String?) = prefs.edit().putString(key, value).apply()
}
