package subscription

/** A change to the account's subscription to a channel. */
sealed class SubscriptionEvent(val channelId: String) {
    class Changed(channelId: String, val subscribed: Boolean) : SubscriptionEvent(channelId)
}
