package historytracker

import logging.AppLogger

/** Reports one load of the history list ([type] "first" or "more", searched for [keyword]). */
class HistoryLoadTracker(private val type: String, private val keyword: String) {

    private var startedAt = 0L

    fun start() {
        startedAt = System.currentTimeMillis()
    }

    fun onSuccess(count: Int) = report("success", "count=$count")

    fun onFailed() = report("failed", "")

    private fun report(result: String, extra: String) {
        AppLogger.tag("history").info("load %s %s keyword=%s %s in %d ms", type, result, keyword, extra, System.currentTimeMillis() - startedAt)
    }
}
