package com.altezo.official.module.apm_impl.core.apm.util

/** Hears what the performance monitor's JSON helper parses and writes. */
fun interface JsonLogger {
    fun log(tag: String)
}
