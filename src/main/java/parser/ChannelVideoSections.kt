package parser

import com.tornero.altezo.official.R
import entity.ChannelTabPage
import entity.LayoutIncognitoSettingItemBinding
import resource.toResString
import videosite.SiteVideo

/** The orders a Videos tab can list in, shown above its first page; each is a tab of its own. */
class SortHeader(private val options: List<LayoutIncognitoSettingItemBinding>, val selected: String) {
    fun items() = options
}

/** A Videos tab's page read for its rows: the sort header (first page only) and the videos. */
class ChannelVideoSections(private val page: ChannelTabPage) {

    fun header(): SortHeader {
        if (!page.isFirst) return SortHeader(emptyList(), page.tab.sort)
        val id = page.tab.channelId
        return SortHeader(listOf(
            LayoutIncognitoSettingItemBinding(id, R.string.channel_sort_latest.toResString()),
            LayoutIncognitoSettingItemBinding(id, R.string.channel_popular.toResString(), "popular"),
            LayoutIncognitoSettingItemBinding(id, R.string.channel_sort_oldest.toResString(), "oldest"),
        ), page.tab.sort)
    }

    fun videos(): List<SiteVideo> = page.videos
}
