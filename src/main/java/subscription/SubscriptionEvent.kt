package subscription

/** A change of the account's subscription to a channel. */
sealed class SubscriptionEvent(val channelId: String) {

    /** The account now is, or with [subscribed] false no longer is, subscribed to the channel. */
    class Changed(channelId: String, val subscribed: Boolean) : SubscriptionEvent(channelId)
}
