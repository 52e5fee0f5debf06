package com.altezo.official.crash_report_interface

/** The crash reports' user: the id reports carry. */
object CrashReporter {

    @JvmStatic
    val instance: CrashReporter get() = this

    var userId = ""
        private set

    fun setUserId(id: String) {
        userId = id
    }
}
