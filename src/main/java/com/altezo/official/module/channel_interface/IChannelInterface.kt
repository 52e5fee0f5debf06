package com.altezo.official.module.channel_interface

import androidx.fragment.app.FragmentManager
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.channel_impl.ChannelPages

/**
 * Opens a channel's page over the current page: the channel [url] names ([id] and [name] show
 * while it loads), in [fragmentManager]'s activity, or in the activity in front that hosts channel
 * pages. Back closes it.
 */
object IChannelInterface {

    @JvmStatic
    @JvmOverloads
    fun openChannel(transmit: IBuriedPointTransmit, url: String, id: String, name: String, fragmentManager: FragmentManager? = null) {
        ChannelPages.open(fragmentManager, url, id, name, transmit)
    }

    @JvmStatic
    @JvmOverloads
    fun open(transmit: IBuriedPointTransmit, url: String, id: String, name: String, fragmentManager: FragmentManager? = null) =
        openChannel(transmit, url, id, name, fragmentManager)
}

/** The channel pages' opener, under the names some pages give it. */
typealias ChannelNavigator = IChannelInterface
typealias ChannelInterface = IChannelInterface
