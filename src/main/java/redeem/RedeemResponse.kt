package redeem

import task.CoinHistoryEntry

/** A page of the coins redeemed. */
class RedeemResponse(val items: List<CoinHistoryEntry>)
