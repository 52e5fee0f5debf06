package history

import kotlinx.coroutines.flow.MutableSharedFlow
import result.TaskResult

/** The answers to the task reports, as repository.CoinRepository tells them; the latest one is replayed. */
object HistoryRepository {

    private val results = MutableSharedFlow<TaskResult>(replay = 1, extraBufferCapacity = 8)

    fun results(): MutableSharedFlow<TaskResult> = results
}
