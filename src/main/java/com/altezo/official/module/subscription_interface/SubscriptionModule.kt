package com.altezo.official.module.subscription_interface

import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.subscription_impl.page.SubscriptionGroupItem
import com.xwray.groupie.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import subscription.SubscriptionEvent
import videosite.VideoSite

/**
 * Subscribes the signed-in account to channels, and tells the pages each change. Callers name
 * the call in several ways; all subscribe or unsubscribe.
 */
object SubscriptionModule {

    private val events = MutableSharedFlow<SubscriptionEvent>(extraBufferCapacity = 16)

    /** The subscription service; this module is its own. */
    val service: SubscriptionModule get() = this

    fun events(): Flow<SubscriptionEvent> = events

    fun subscriptionEvents(): Flow<SubscriptionEvent> = events

    /**
     * Unsubscribes from [channelId] while [subscribed], else subscribes, through the site's action
     * [configId] ("subscribe/ID" or "unsubscribe/ID"; the channel's own is taken when it names
     * another action). True when the site did it; the pages then hear the change.
     */
    suspend fun subscribe(channelId: String, subscribed: Boolean, configId: String, transmit: IBuriedPointTransmit, from: String): Boolean {
        val verb = if (subscribed) "unsubscribe" else "subscribe"
        val endpoint = configId.takeIf { it.startsWith("$verb/") } ?: "$verb/$channelId"
        val done = VideoSite.perform(AccountHolder.getLoginCookie(), endpoint).body == true
        if (done) events.emit(SubscriptionEvent.Changed(channelId, !subscribed))
        return done
    }

    /** The subscriptions' row of the Library page while an account is signed in, else null. */
    fun createGroup(): Item? =
        VideoSite.subscriptions(AccountHolder.getLoginCookie()).body?.let { SubscriptionGroupItem(it.size) }

    suspend fun toggle(channelId: String, subscribed: Boolean, endpoint: String, transmit: IBuriedPointTransmit, from: String) =
        subscribe(channelId, subscribed, endpoint, transmit, from)

    suspend fun toggleSubscription(channelId: String, subscribed: Boolean, token: String, bpt: IBuriedPointTransmit, from: String) =
        subscribe(channelId, subscribed, token, bpt, from)
}
