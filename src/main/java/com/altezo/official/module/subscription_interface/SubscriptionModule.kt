package com.altezo.official.module.subscription_interface

import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.account_interface.AccountHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import logging.AppLogger
import subscription.SubscriptionEvent
import videosite.VideoSite

/** Subscribes the signed-in account to channels, and tells the pages when it did. */
object SubscriptionModule {

    private val events = MutableSharedFlow<SubscriptionEvent>(extraBufferCapacity = 8)

    fun events(): Flow<SubscriptionEvent> = events

    /**
     * Unsubscribes from [channelId] when [subscribed], else subscribes, through the site's
     * [endpoint] for it; true when the site did it.
     */
    suspend fun toggle(channelId: String, subscribed: Boolean, endpoint: String, transmit: IBuriedPointTransmit, from: String): Boolean =
        withContext(Dispatchers.IO) {
            val done = VideoSite.perform(AccountHolder.getLoginCookie(), endpoint).body == true
            AppLogger.tag("subscription").info("toggle $channelId from $from: subscribed $subscribed, done $done")
            if (done) events.tryEmit(SubscriptionEvent.Changed(channelId, !subscribed))
            done
        }

    /** The same, for a channel known by its id. */
    suspend fun subscribe(channelId: String, subscribed: Boolean, name: String, transmit: IBuriedPointTransmit, from: String): Boolean =
        toggle(channelId, subscribed, (if (subscribed) "unsubscribe/" else "subscribe/") + channelId, transmit, from)
}
