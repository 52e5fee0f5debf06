package mapper

import com.altezo.official.module.fission_impl.coins.CodeSource
import com.altezo.official.module.fission_impl.db.CoinRecord

/** Picks the task tab's rows out of the coin tasks. */
object CoinTaskMapper {

    /** The notice: the first task not done yet, with its place. */
    fun findBanner(tasks: List<CoinRecord>): Pair<CoinRecord, Int>? =
        tasks.indexOfFirst { !it.completed }.takeIf { it >= 0 }?.let { tasks[it] to it }

    /** The card: the daily check-in, with its place. */
    fun findCard(tasks: List<CoinRecord>): Pair<CoinRecord, Int>? =
        tasks.indexOfFirst { it.codeSource() == CodeSource.CheckIn }.takeIf { it >= 0 }?.let { tasks[it] to it }

    /** The task list: every task but the check-in card, those not done first. */
    fun toTaskItems(tasks: List<CoinRecord>): List<CoinRecord> =
        tasks.filter { it.codeSource() != CodeSource.CheckIn }.sortedBy { it.completed }
}
