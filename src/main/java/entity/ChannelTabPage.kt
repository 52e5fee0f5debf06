package entity

import videosite.SiteVideo

/** A page of a channel's Videos tab, of [tab], and the token of the page after it. */
class ChannelTabPage(val tab: LayoutIncognitoSettingItemBinding, val videos: List<SiteVideo>, private val next: String, val isFirst: Boolean) {
    fun continuation() = next
}
