package video

import businessaction.BusinessActionItem
import java.io.Serializable
import videosite.SiteVideo
import videosite.VideoSite

/** A video of a list as the site gives it, with the actions it offers on it there. */
interface PlaylistVideoDto : Serializable {
    val id: String
    val title: String
    val channelName: String
    val duration: String
    val views: String
    val actions: List<BusinessActionItem>
}

class VideoDto(
    override val id: String,
    override val title: String,
    override val channelName: String,
    override val duration: String,
    override val views: String,
    override val actions: List<BusinessActionItem>,
) : PlaylistVideoDto {

    companion object {
        /** The site's [video], with [actions]. */
        fun of(video: SiteVideo, actions: List<BusinessActionItem> = emptyList()) = VideoDto(
            video.id, video.title, VideoSite.channel(video.channel)?.name.orEmpty(), video.durationText(), video.viewsText(), actions
        )
    }
}
