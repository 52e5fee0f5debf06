package calc

import session.UserSession

/** The VIP and SVIP days the account holds (0 without an account; -1 is forever). */
object CoinsCalculator {

    fun superDays(session: UserSession?): Long = session?.svipDays ?: 0

    fun normalDays(session: UserSession?): Long = session?.vipDays ?: 0
}
