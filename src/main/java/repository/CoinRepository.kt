package repository

import coinsserver.CoinsServer
import com.altezo.official.module.fission_impl.coins.CodeEvent
import com.altezo.official.module.fission_impl.coins.CodeSource
import com.altezo.official.module.fission_impl.coins.CoinSource
import com.altezo.official.module.fission_impl.coins.CoinsRetryEvent
import com.altezo.official.module.fission_impl.coins.ErrorState
import com.altezo.official.module.fission_impl.coins.LoadingState
import com.altezo.official.module.fission_impl.db.CoinRecord
import com.altezo.official.module.fission_impl.db.CoinsTaskDatabase
import api.HistoryRepository
import history.HistoryRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import records.CoinReward
import result.ErrorResult
import result.TaskResult
import session.UserSession
import sources.CoinSourceHolder

/**
 * The coin tasks of the account: loaded from the coins server, kept in "FissionCoins.db" and
 * handed to the Coins tab's badge as records. It answers the retries and the codes sent on
 * [EventBus].
 */
object CoinRepository {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val tasks = MutableStateFlow<List<CoinRecord>>(emptyList())

    init {
        // Followed on the main thread, after the page that sends an event has started to wait for its answer.
        EventBus.events().onEach { event ->
            when (event) {
                is CoinsRetryEvent -> load(event.from)
                is CodeEvent -> HistoryRepository.sendCode(event)
                else -> Unit
            }
        }.launchIn(CoroutineScope(SupervisorJob() + Dispatchers.Main))
    }

    fun coins(): MutableStateFlow<List<CoinRecord>> = tasks

    fun coinTasks(): MutableStateFlow<List<CoinRecord>> = tasks

    fun tasks(): MutableStateFlow<List<CoinRecord>> = tasks

    fun records(): MutableStateFlow<List<CoinRecord>> = tasks

    fun observeTasks(): MutableStateFlow<List<CoinRecord>> = tasks

    /** Loads the account and its tasks, unless they are loaded already. */
    fun start() {
        if (tasks.value.isEmpty()) scope.launch { load("start") }
    }

    private suspend fun load(from: String) {
        EventBus.events().emit(LoadingState())
        runCatching {
            SessionHolder.saveSession(HistoryRequest(from, from, "load"), SessionHolder.session.value, false)
            refreshCoins(SessionHolder.session.value, from, from, "load")
        }
        EventBus.events().emit(ErrorState())
    }

    /** Asks the coins server for the tasks again; they replace the ones kept on the device. */
    suspend fun refreshCoins(session: UserSession?, from: String, refer: String, action: String, forceLogin: Boolean = false) {
        val list = CoinsServer.tasks().map {
            CoinRecord(it.code, it.source, it.title, CoinSource.valueOf(it.rewardType), it.reward, it.progress, it.target, it.completed, it.completed, refer = refer)
        }
        runCatching { CoinsTaskDatabase.instance.taskDao().replaceAll(list) }
        CoinSourceHolder.codes().addAll(list.map { it.source })
        records.CoinRepository.records().value = list.map {
            records.CoinRecord(it.source, it.completed && !it.claimed, !it.completed, it.rewards.map { r -> CoinReward(r.type, r.amount.toInt()) })
        }
        tasks.value = list
    }

    /** Reports [steps] of the task [source]; the server adds its reward once, when it is complete. */
    suspend fun reportTask(source: String, steps: Int = 1): Long {
        val request = HistoryRequest(source, source, "report")
        val added = runCatching { CoinsServer.reportTask(source, steps) }
            .onFailure { history.HistoryRepository.results().emit(ErrorResult(request)) }.getOrThrow()
        SessionHolder.saveSession(request, SessionHolder.session.value, true)
        refreshCoins(SessionHolder.session.value, source, source, "report")
        history.HistoryRepository.results().emit(TaskResult(request))
        return added
    }

    suspend fun reportTask(source: CodeSource, steps: Int = 1): Long = reportTask(source.key, steps)
}
