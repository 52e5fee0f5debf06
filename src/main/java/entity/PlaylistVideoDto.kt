package entity

import actionoption.BusinessActionItem
import actionoption.IBusinessActionItem
import feedresponse.FeedItem
import videosite.SiteVideo
import videosite.VideoSite

/** A video as the app's lists show it. */
interface PlaylistVideoDto : FeedItem {
    val id: String
    val title: String
    val channelId: String
    val channelName: String
    val thumbnail: String
    val duration: String
    val viewCount: String
    val publishedAt: String
    val isLive: Boolean

    /** What the site lets the account do with the video. */
    val optionItems: List<IBusinessActionItem>
}

data class VideoDto(
    override val id: String,
    override val url: String,
    override val title: String,
    override val channelId: String,
    override val channelName: String,
    override val thumbnail: String,
    override val duration: String,
    override val viewCount: String,
    override val publishedAt: String,
    override val isLive: Boolean,
    override val optionItems: List<IBusinessActionItem>,
) : PlaylistVideoDto {

    companion object {
        /** The site's video, with the actions it offers the account of [cookie]. */
        fun from(video: SiteVideo, cookie: String?) = VideoDto(
            video.id, video.url, video.title, video.channel, VideoSite.channel(video.channel)?.name.orEmpty(),
            video.thumbnail, video.durationText(), video.viewsText(), video.ageText(), video.live,
            VideoSite.actions(cookie, video.id).map { BusinessActionItem(it.type, it.endpoint) },
        )
    }
}
