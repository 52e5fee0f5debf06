package channeldata

import channeltab.ChannelTabEntity
import com.altezo.official.module.account_interface.AccountHolder
import com.tornero.altezo.official.R
import resource.toResString
import videosite.SiteChannel
import videosite.SitePlaylist
import videosite.SiteVideo
import videosite.VideoSite
import java.io.Serializable

/**
 * A channel as a row shows it, with the signed-in account's subscription to it, read from the
 * site each time. The subscribe call takes the site's action for it under several names.
 */
class ChannelEntity(private val channel: SiteChannel) : Serializable {
    val channelId: String get() = channel.id
    val id: String get() = channel.id
    val name: String get() = channel.name
    val displayName: String get() = channel.name
    val subscribedName: String get() = channel.name
    val url: String get() = channel.url
    val description: String get() = channel.description
    val subscribersText: String get() = SiteChannel(subscribers = VideoSite.subscriberCount(channel.id)).subscribersText()
    val isSubscribed: Boolean get() = VideoSite.isSubscribed(AccountHolder.getLoginCookie(), channel.id)
    val subscribed: Boolean get() = isSubscribed

    /** The site's action while subscribed (unsubscribe) and while not (subscribe). */
    val subscribedId: String get() = "unsubscribe/${channel.id}"
    val unsubscribedId: String get() = "subscribe/${channel.id}"

    /** The subscribe button's text while subscribed and while not. */
    val subscribedText: String get() = R.string.channel_subscribed.toResString()
    val unsubscribedText: String get() = R.string.jq.toResString()
}

/** A shelf of a channel's home: its title and kind ("video" or "playlist") and what it lists. */
class ChannelSection(val title: String, val type: String, val videos: List<SiteVideo>, val playlists: List<SitePlaylist> = emptyList())

/** A channel's page: the channel, its tabs, the shelves of its home and its videos. */
class ChannelInfo(
    val channel: ChannelEntity,
    val tabs: List<ChannelTabEntity>,
    val sections: List<ChannelSection>,
    val videos: List<SiteVideo>,
    /** The channel's picture, which reports of it carry. */
    val params: String,
) {
    val id: String get() = channel.id
    val title: String get() = channel.name
    val name: String get() = channel.name
    val url: String get() = channel.url
    val link: String get() = channel.url
    val shareUrl: String get() = channel.url
    val description: String get() = channel.description
}

/** A page of a channel's Playlists tab: its playlists, the mixes made of its videos, the token of the next page. */
class ChannelPageDto(val playlists: List<SitePlaylist>, val mixes: List<SitePlaylist>, val continuationToken: String)
