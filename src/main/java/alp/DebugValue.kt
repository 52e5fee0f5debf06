package alp

import android.content.SharedPreferences
import aur.AppHolder
import com.altezo.official.util.SpUtils
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

/**
 * One value of the app's settings, kept in its default preferences under [key] ([default] until
 * one is set). The stores of the settings pages are made of these; callers name reading and writing in
 * several ways (get/set, value, read/write, update, enabled, code), all on the same value.
 */
open class DebugValue<T>(val key: String, private val default: T) {

    private val prefs get() = SpUtils.getDefault(AppHolder.getContext())

    /** True once a value is set. */
    fun isSet(): Boolean = prefs.contains(key)

    @Suppress("UNCHECKED_CAST")
    fun get(): T = if (isSet()) prefs.all[key] as T else default

    fun set(value: T) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    var value: T
        get() = get()
        @JvmName("assignValue") set(value) = set(value)

    fun setValue(value: T) = set(value)

    fun update(value: T) = set(value)

    fun read(): T = get()

    fun write(value: T) = set(value)

    fun isEnabled(): Boolean = get() == true

    @Suppress("UNCHECKED_CAST")
    fun setEnabled(enabled: Boolean) = set(enabled as T)

    var enabled: Boolean
        get() = isEnabled()
        @JvmName("assignEnabled") set(value) = setEnabled(value)

    /** The value as text, such as a language or region code. */
    fun code(): String = get().toString()

    val languageCode: String get() = code()

    /** The value now, then each value set. */
    fun flow(): Flow<T> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed -> if (changed == key) trySend(get()) }
        send(get())
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    fun enabledFlow(): Flow<Boolean> = flow().map { it == true }
}
