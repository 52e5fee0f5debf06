package records

import com.altezo.official.module.fission_impl.coins.CoinSource
import kotlinx.coroutines.flow.MutableStateFlow

/** The user's coin records; there is no coins server, so there are none until the coins module adds them. */
object CoinRepository {

    private val records = MutableStateFlow<List<CoinRecord>>(emptyList())

    @JvmStatic
    fun records(): MutableStateFlow<List<CoinRecord>> = records
}

/** A coin task's record: where it comes from, whether its rewards can be redeemed or are pending, and its rewards. */
class CoinRecord(
    private val source: String,
    private val redeemable: Boolean,
    private val pending: Boolean,
    private val rewards: List<CoinReward>?
) {
    fun source(): String = source

    fun isRedeemable(): Boolean = redeemable

    fun isPending(): Boolean = pending

    fun rewards(): List<CoinReward>? = rewards
}

/** A reward of a record: its kind and amount. */
class CoinReward(private val type: CoinSource, private val amount: Int) {

    fun type(): CoinSource = type

    fun amount(): Int = amount
}
