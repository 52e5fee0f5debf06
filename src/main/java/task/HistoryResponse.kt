package task

/** A page of the coins gained. */
class HistoryResponse(val items: List<CoinHistoryEntry>)

/** A line of the coin history: what for, how many coins (negative when spent), and when. */
class CoinHistoryEntry(val title: String, val amount: Long, val time: Long)
