package com.altezo.official.module.apm_impl.core.apm.util

/** The performance monitor's constants. */
object AppConstants {
    /** What the monitor's log tags start with. */
    const val TAG_PREFIX = "Apm."
}
