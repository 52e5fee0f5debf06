package entity

import channeltab.ChannelTabEntity
import shelf.ShelfEntity
import videosite.SiteVideo
import videosite.VideoSite

/**
 * An item of one of two lists the code keeps under this name: an app download an interactive ad
 * asked for (its id, address, name, icon, size and package), or a channel's tab shown as a shelf
 * (the tab's title over its videos; a Shorts tab: the channel's shorts).
 */
class BaseAdItem private constructor(
    @JvmField val id: String?,
    @JvmField val url: String?,
    @JvmField val name: String?,
    @JvmField val icon: String?,
    @JvmField val size: Long,
    @JvmField val pkg: String?,
    /** Set for downloads started from an ad page; those count on the download badge. */
    @JvmField val extra1: String?,
    private val tab: ChannelTabEntity?,
) : ShelfEntity {

    constructor(id: String, url: String, name: String, icon: String, size: Long, pkg: String, extra1: String?) :
        this(id, url, name, icon, size, pkg, extra1, null)

    constructor(tab: ChannelTabEntity) : this(null, null, null, null, 0L, null, null, tab)

    override val title: String get() = tab?.title ?: name.orEmpty()

    override val videos: List<SiteVideo>
        get() = tab?.let { VideoSite.channelTab(it.channelId, it.type, "").body?.items.orEmpty().filterIsInstance<SiteVideo>() }.orEmpty()
}
