package com.altezo.official.module.channel_impl

import android.content.Context
import channeldata.ChannelEntity
import channeltab.ChannelTabEntity
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit

/** What a channel tab's rows ask of their page. */
interface ChannelItemActions {

    /**
     * The subscribe button of [channel]'s row at [index]: subscribes, or unsubscribes while
     * subscribed, once an account is signed in.
     */
    fun openChannel(context: Context?, channel: ChannelEntity, index: Int, transmit: IBuriedPointTransmit)

    /**
     * Whether a tap on a channel's row opens that channel's page; false where the row is the
     * page's own channel.
     */
    fun isSubscribeEnabled(): Boolean = true

    /** Whether the rows ask for sign-in before they show the account's state. */
    fun isLoginRequired(): Boolean = false

    /** The list is to be shown in the order [sort] names. */
    fun onSortSelected(sort: ChannelTabEntity) {}
}
