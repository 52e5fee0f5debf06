/*
 * Builds a channel's page data from the video site. load fetches the channel, then pages through
 * its videos, shorts and playlists tabs to decide which tabs to offer and which shelves to show.
 * fetchChannelInfo and fetchPlatform start from a tab's channel id: the first lists featured
 * channels and falls back to load's shelves, and the second totals counts and views. Every tab
 * listing goes through entries, so each call makes several requests in turn.
 */
package channeldata

import channeltab.ChannelTabEntity
import entity.ChannelSectionEntity
import entity.LayoutIncognitoSettingItemBinding
import com.tornero.altezo.official.R
import resource.toResString
import response.ChannelPlatform
import response.ChannelVideosResponse
import response.RelatedChannels
import videosite.SiteChannel
import videosite.SiteVideo
import videosite.VideoSite

/** Channel pages from the video site: the page of a channel, its Channels tab and its About details. */
object ChannelRepository {

    /**
     * Most videos a Latest or Popular shelf holds: with 20 videos, Latest gets the first 6 in the
     * site's order and Popular the 6 most viewed.
     */
    private const val SHELF = 6

    /** The channel [url] names, or null when the site has no such channel. */
    suspend fun load(url: String): ChannelInfo? {
        // The channel key is the URL's last path segment without its query, so
        // ".../channel/abc?x=1" becomes "abc". An unknown channel ends the load before any tab is
        // fetched.
        val channel = VideoSite.channel(url.substringAfterLast('/').substringBefore('?')) ?: return null
        val videos = entries(channel.id, "videos").filterIsInstance<SiteVideo>()
        val shorts = entries(channel.id, "shorts")
        val playlists = entries(channel.id, "playlists").filterIsInstance<videosite.SitePlaylist>()
        // Home, Channels and About are always offered; Videos, Shorts and Playlists only when
        // their listing returned entries.
        val tabs = buildList {
            add(ChannelTabEntity(channel.id, "home", R.string.channel_tab_home.toResString()))
            if (videos.isNotEmpty()) add(LayoutIncognitoSettingItemBinding(channel.id, R.string.channel_tab_videos.toResString()))
            if (shorts.isNotEmpty()) add(ChannelTabEntity(channel.id, "shorts", R.string.feed_shorts.toResString()))
            if (playlists.isNotEmpty()) add(ChannelTabEntity(channel.id, "playlists", R.string.channel_tab_playlists.toResString()))
            add(ChannelTabEntity(channel.id, "channels", R.string.channel_tab_channels.toResString()))
            add(ChannelTabEntity(channel.id, "about", R.string.channel_tab_about.toResString()))
        }
        val sections = buildList {
            if (videos.isNotEmpty()) {
                add(ChannelSection(R.string.channel_latest.toResString(), "video", videos.take(SHELF)))
                add(ChannelSection(R.string.channel_popular.toResString(), "video", videos.sortedByDescending { it.views }.take(SHELF)))
            }
            // Each playlist gets its own shelf of its videos, after the video shelves, in the
            // Playlists tab's order.
            playlists.forEach { add(ChannelSection(it.title, "playlist", VideoSite.videosOf(it), listOf(it))) }
        }
        return ChannelInfo(ChannelEntity(channel), tabs, sections, videos, channel.avatar)
    }

    suspend fun fetchChannel(url: String): ChannelInfo? = load(url)

    /**
     * The Channels tab: the channels the channel features; a channel that features none shows
     * its own shelves there.
     */
    suspend fun fetchChannelInfo(tab: ChannelTabEntity): ChannelVideosResponse? {
        val channel = VideoSite.channel(tab.channelId) ?: return null
        // Featured ids the site does not resolve are dropped, so entries can be shorter than
        // channel.featured.
        val featured = channel.featured.mapNotNull { VideoSite.channel(it) }.map(::ChannelEntity)
        // With no featured channels, the whole page is loaded again through the channel's URL to
        // reuse its shelves; a failed load leaves the list empty.
        val sections = if (featured.isNotEmpty()) emptyList() else
            load(channel.url)?.sections.orEmpty().map(::ChannelSectionEntity)
        return ChannelVideosResponse(
            notice = R.string.channel_featured_notice.toResString(channel.name),
            entries = featured,
            sectionEntries = sections,
            searchRelatedAd = RelatedChannels(featured),
        )
    }

    /** The About tab's figures: how many videos the channel has and how often they were watched. */
    suspend fun fetchPlatform(tab: ChannelTabEntity): ChannelPlatform? {
        val channel: SiteChannel = VideoSite.channel(tab.channelId) ?: return null
        // The total is over videos and shorts together: three videos with 10, 20 and 30 views give
        // 60.
        val videos = entries(channel.id, "videos").filterIsInstance<SiteVideo>() + entries(channel.id, "shorts").filterIsInstance<SiteVideo>()
        return ChannelPlatform(channel.url, videos.size, videos.sumOf { it.views })
    }

    /** Every entry of a tab, all its pages. */
    private fun entries(channelId: String, tab: String): List<videosite.SiteEntry> {
        val all = mutableListOf<videosite.SiteEntry>()
        var token = ""
        do {
            // Paging stops when a page comes back without a body, keeping what was gathered, or
            // when its next token is empty.
            val page = VideoSite.channelTab(channelId, tab, token).body ?: break
            all += page.items
            token = page.nextToken
        } while (token.isNotEmpty())
        return all
    }
}
