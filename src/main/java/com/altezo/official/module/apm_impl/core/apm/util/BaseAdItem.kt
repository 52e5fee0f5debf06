package com.altezo.official.module.apm_impl.core.apm.util

import java.io.Closeable

/** The performance monitor's stream helpers. */
object BaseAdItem {
    /** Closes [closeable], if any, ignoring a failure. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: Exception) {
        }
    }
}
