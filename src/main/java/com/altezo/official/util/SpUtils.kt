package com.altezo.official.util

import android.content.Context
import android.content.SharedPreferences

/** The app's preferences. */
object SpUtils {

    /** The app's default preferences file, the one the settings screens write. */
    @JvmStatic
    fun getDefault(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}

/** Same as [SpUtils.getDefault]. */
fun appPreferences(context: Context): SharedPreferences = SpUtils.getDefault(context)
