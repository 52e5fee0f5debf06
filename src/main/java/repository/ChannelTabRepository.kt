package repository

import channeldata.ChannelPageDto
import channeltab.ChannelTabEntity
import entity.ChannelTabPage
import entity.LayoutIncognitoSettingItemBinding
import videosite.SitePlaylist
import videosite.SiteVideo
import videosite.VideoSite

/** The site's answer to a tab's page: its code and the page. */
class TabResponse<T>(val status: Int, val data: T?) {
    fun code() = status
    fun data() = data
}

/** The pages of a channel's tabs, from the video site. */
object ChannelTabRepository {

    /** The page of the Videos tab [token] points at ("" for the first), in the tab's order. */
    suspend fun fetchTab(tab: LayoutIncognitoSettingItemBinding, token: String): TabResponse<ChannelTabPage> {
        val answer = VideoSite.channelTab(tab.channelId, "videos", token, tab.sort)
        return TabResponse(answer.code, answer.body?.let { page ->
            ChannelTabPage(tab, page.items.filterIsInstance<SiteVideo>(), page.nextToken, isFirst = token.isEmpty())
        })
    }

    /** The page of the Playlists tab [token] points at: the channel's playlists, with its mixes on the first. */
    suspend fun fetchChannel(tab: ChannelTabEntity, token: String): TabResponse<ChannelPageDto> {
        val answer = VideoSite.channelTab(tab.channelId, "playlists", token)
        val mixes = if (token.isEmpty()) VideoSite.mixesOf(tab.channelId) else emptyList()
        return TabResponse(answer.code, answer.body?.let { page ->
            ChannelPageDto(page.items.filterIsInstance<SitePlaylist>(), mixes, page.nextToken)
        })
    }
}
