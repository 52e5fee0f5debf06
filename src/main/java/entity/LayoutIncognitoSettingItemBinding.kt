package entity

import channeltab.ChannelTabEntity

/** A channel's Videos tab, in the order [sort] names; its sort options are tabs of their own. */
class LayoutIncognitoSettingItemBinding(channelId: String, title: String, sort: String = "") :
    ChannelTabEntity(channelId, "videos", title, sort)
