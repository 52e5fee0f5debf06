/*
 * Writes the performance monitor's errors to Android's error log, throwable included.
 */
package com.altezo.official.module.apm_impl.core.apm.util

import android.util.Log

/** The performance monitor's log. */
object LogUtils {
    @JvmStatic
    fun error(tag: String, msg: String, tr: Throwable?) {
        Log.e(tag, msg, tr)
    }
}
