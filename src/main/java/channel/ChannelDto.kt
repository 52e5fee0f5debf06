package channel

import responses.ResponseItem
import videosite.SiteChannel

/** A channel of a list the site answers with. */
interface ChannelDto : ResponseItem

/** A channel as the site lists it. */
class ChannelEntity(val id: String, val name: String, val subscribers: String) : ChannelDto {
    companion object {
        fun from(channel: SiteChannel) = ChannelEntity(channel.id, channel.name, channel.subscribersText())
    }
}
