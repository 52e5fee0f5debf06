package entity

import channeltab.ChannelTabEntity
import shelf.ShelfEntity
import videosite.SiteVideo
import videosite.VideoSite

/** A channel's tab as a shelf: the tab's title over its videos (a Shorts tab: the channel's shorts). */
class BaseAdItem(private val tab: ChannelTabEntity) : ShelfEntity {
    override val title: String get() = tab.title
    override val videos: List<SiteVideo>
        get() = VideoSite.channelTab(tab.channelId, tab.type, "").body?.items.orEmpty().filterIsInstance<SiteVideo>()
}
