package api

import coinsserver.CoinsServer
import com.altezo.official.module.fission_impl.coins.CodeEvent
import com.altezo.official.module.fission_impl.coins.CodeSource
import com.altezo.official.module.fission_impl.coins.CoinSource
import history.HistoryRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import logging.AppLogger
import outcome.ErrorResult
import outcome.RedeemOutcome
import outcome.RedeemSuccess
import purchase.PurchaseList
import redeem.RedeemResponse
import repository.CoinRepository
import session.UserSession
import task.CoinHistoryEntry
import task.HistoryResponse

/** The coins server's products, redeem, history and codes, as the coins pages ask for them. */
object HistoryRepository {

    /** The server's answer to a code sent: its source key and the answer's code (0 accepted). */
    class CodeReply(val payload: Payload)

    class Payload(val source: String, val code: Int)

    private val events = MutableSharedFlow<CodeReply>(extraBufferCapacity = 8)

    val instance: HistoryRepository get() = this

    fun events(): MutableSharedFlow<CodeReply> = events

    /** The products sold for coins. */
    suspend fun loadPurchaseList(request: HistoryRequest, session: UserSession): Pair<RedeemOutcome, List<PurchaseList>?> {
        log(request)
        return ErrorResult to CoinsServer.products.map {
            PurchaseList(it.days, it.price, CoinSource.valueOf(it.type), it.code, null)
        }
    }

    /** Redeems the product [sourceCode]; the account shown is the one loaded before, until it is loaded again. */
    suspend fun fetch(request: HistoryRequest, session: UserSession, sourceCode: String): Pair<RedeemOutcome, UserSession?> {
        log(request)
        val code = CoinsServer.redeem(sourceCode)
        return (if (code == CoinsServer.OK) ErrorResult else RedeemSuccess(code)) to session
    }

    suspend fun loadCoinsHistory(request: HistoryRequest, session: UserSession, count: Int, page: Int): Pair<RedeemOutcome, Any?> {
        log(request)
        return ErrorResult to HistoryResponse(entries(false, count, page))
    }

    suspend fun loadRedeemHistory(request: HistoryRequest, session: UserSession, count: Int, page: Int): Pair<RedeemOutcome, Any?> {
        log(request)
        return ErrorResult to RedeemResponse(entries(true, count, page))
    }

    private fun entries(redeemed: Boolean, count: Int, page: Int) =
        CoinsServer.history(redeemed, count, page).map { CoinHistoryEntry(it.title, it.amount, it.time) }

    /** Sends a code entered in a dialog and tells its answer on [events]. */
    suspend fun sendCode(event: CodeEvent) {
        val code = when (event.source) {
            CodeSource.InputInvite -> CoinsServer.applyInvitationCode(event.code)
            CodeSource.EnterFansCode -> CoinsServer.applyFansCode(event.code)
            else -> CoinsServer.UNKNOWN
        }
        if (code == CoinsServer.OK) CoinRepository.reportTask(event.source.key, 0)
        events.emit(CodeReply(Payload(event.source.key, code)))
    }

    private fun log(request: HistoryRequest) =
        AppLogger.tag("HistoryRepository").info("${request.action} from ${request.from}")
}
