package purchase

import com.altezo.official.module.fission_impl.coins.CoinSource

/** A product sold for coins: [days] of VIP or SVIP ([type]; -1 is forever) for [price] coins. */
data class PurchaseList(
    val days: Long,
    val price: Long,
    val type: CoinSource,
    val sourceCode: String,
    val detail: String?,
)
