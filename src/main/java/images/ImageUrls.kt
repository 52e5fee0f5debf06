package images

import videosite.VideoSite

/** Picture addresses of the site's videos. */
object ImageUrls {
    /** The thumbnail of the video [videoId]; "" for none. */
    @JvmStatic
    fun toUrl(videoId: String): String = VideoSite.video(videoId)?.thumbnail.orEmpty()
}
