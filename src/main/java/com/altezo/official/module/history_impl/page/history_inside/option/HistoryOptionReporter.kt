package com.altezo.official.module.history_impl.page.history_inside.option

import logging.AppLogger

/** Reports the options chosen on the history page. */
object HistoryOptionReporter {
    fun report(action: String) = AppLogger.tag("history").info("option=%s", action)
}
