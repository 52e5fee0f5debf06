package checkinlogic

import checkin.CheckedInItem
import com.altezo.official.module.fission_impl.coins.CodeSource
import com.altezo.official.module.fission_impl.db.CoinRecord

/** Finds the check-in among the coin tasks, once it is done, with its place. */
object CheckedInResolver {

    fun find(records: List<CoinRecord>): Pair<CheckedInItem, Int>? =
        records.indexOfFirst { it.codeSource() == CodeSource.CheckIn && it.completed }.takeIf { it >= 0 }
            ?.let { CheckedInItem(records[it].title, records[it].amount) to it }
}
