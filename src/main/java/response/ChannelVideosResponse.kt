package response

import channeldata.ChannelEntity
import entity.ChannelSectionEntity

/** Channels a channel's Channels tab finds beside the ones it features. */
class RelatedChannels(val relatedItems: List<ChannelEntity>)

/**
 * A channel's Channels tab: the channels it features ([entries]), or, when there are none, its
 * own shelves ([sectionEntries]); [notice] heads the featured channels.
 */
class ChannelVideosResponse(
    val notice: String,
    val entries: List<ChannelEntity>,
    val sectionEntries: List<ChannelSectionEntity>,
    val searchRelatedAd: RelatedChannels?,
)

/** A channel's figures on the site: its link, how many videos it has and their views. */
class ChannelPlatform(val url: String, val videoCount: Int, val views: Long)
