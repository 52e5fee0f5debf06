package result

import history.HistoryRequest

/** The coins server's answer to a task report, told on history.HistoryRepository.results(). */
open class TaskResult(private val request: HistoryRequest) {
    fun request(): HistoryRequest = request
}

/** A task report that failed. */
class ErrorResult(request: HistoryRequest) : TaskResult(request)
