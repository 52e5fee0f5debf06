package video

import responses.ResponseItem
import videosite.SiteVideo
import videosite.VideoSite

/** A video of a list the site answers with. */
interface VideoDto : ResponseItem

/** A video as the site lists it: what its card shows, and its link. */
class PlaylistVideoDto(
    val id: String,
    val title: String,
    val channelId: String,
    val channelName: String,
    val duration: String,
    val views: String,
    val age: String,
    val url: String,
) : VideoDto {
    companion object {
        fun from(video: SiteVideo) = PlaylistVideoDto(
            video.id, video.title, video.channel, VideoSite.channel(video.channel)?.name.orEmpty(),
            video.durationText(), video.viewsText(), video.ageText(), video.url,
        )
    }
}
