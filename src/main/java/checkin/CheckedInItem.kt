package checkin

/** Today's check-in: its task and the coins it gave. */
class CheckedInItem(val title: String, val amount: Long)
