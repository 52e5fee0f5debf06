package card

import videosite.SiteChannel

/** A subscribed channel as its card above the subscriptions feed shows it. */
class SubscriptionOutsideCardDataSource(private val channel: SiteChannel) {
    val id: String get() = channel.id
    val name: String get() = channel.name
    val url: String get() = channel.url
    val initial: String get() = channel.name.take(1)
}
