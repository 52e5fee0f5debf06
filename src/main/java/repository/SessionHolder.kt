/*
 * Keeps one state flow of the coins account; every accessor below returns that same flow, so
 * collectors of any of them see each update. saveSession replaces the whole value with a new
 * UserSession built from the server's account and milestone list.
 */
package repository

import coinsserver.CoinsServer
import aqg.MilestoneReward
import aqg.MilestoneTask
import history.HistoryRequest
import kotlinx.coroutines.flow.MutableStateFlow
import logging.AppLogger
import session.UserSession

/** The coins account of this device, as the coins server last reported it (null until loaded). */
object SessionHolder {

    val session = MutableStateFlow<UserSession?>(null)

    val instance: SessionHolder get() = this

    fun session(): MutableStateFlow<UserSession?> = session

    fun currentSession(): MutableStateFlow<UserSession?> = session

    fun sessionFlow(): MutableStateFlow<UserSession?> = session

    fun userSession(): MutableStateFlow<UserSession?> = session

    /** Asks the coins server for the account again and keeps its answer. */
    suspend fun saveSession(request: HistoryRequest, current: UserSession?, force: Boolean) {
        AppLogger.tag("SessionHolder").info("session from ${request.from} (${request.action}), force=$force")
        val account = CoinsServer.account()
        // UserSession has no equals of its own, so each new instance counts as a change to
        // collectors. A milestone is reached once invitedFriends >= friends, and it lists only the
        // rewards above zero: coins 50 with vipDays 0 gives only a CoinReward.
        session.value = UserSession(
            account.uid, account.balance, account.vipDays, account.svipDays, account.inviteCode, account.invitedBy, account.fansCode,
            CoinsServer.milestones.map { m ->
                MilestoneTask(m.friends, account.invitedFriends >= m.friends, listOfNotNull(
                    m.coins.takeIf { it > 0 }?.let { MilestoneReward.CoinReward(it, 0) },
                    m.vipDays.takeIf { it > 0 }?.let { MilestoneReward.VipReward(it) }))
            }
        )
    }
}
