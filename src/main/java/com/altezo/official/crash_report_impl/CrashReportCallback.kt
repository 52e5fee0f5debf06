package com.altezo.official.crash_report_impl

import logging.AppLogger

/**
 * Reports the app's crashes: once made, it takes over the uncaught exceptions, logs each one and
 * passes it on to the handler that was in place before.
 */
class CrashReportCallback : Thread.UncaughtExceptionHandler {

    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    init {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        AppLogger.error(throwable, "Uncaught exception in thread ${thread.name}")
        previous?.uncaughtException(thread, throwable)
    }
}
