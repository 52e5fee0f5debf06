package entity

import repository.PlaylistRenderer
import entity.PlaylistVideoDto

/** A playlist's page as the site gives it: the playlist, whether the account saved it, its videos. */
class PlaylistDetailEntity(private val renderer: PlaylistRenderer) {
    fun playlistId() = renderer.id
    fun entityId() = renderer.id
    fun title() = renderer.title()
    fun channelName() = renderer.channelName
    fun videoCount() = renderer.videoCount
    fun unavailableCount() = renderer.unavailableCount
    fun videos(): List<PlaylistVideoDto> = renderer.videos
    fun isLiked() = renderer.saved
    /** Only the site's own playlists can be saved to a library; the account's own lists are in it. */
    fun isLikeable() = renderer.saveable
    fun likeParams() = "save/${renderer.id}"
    fun unlikeParams() = "unsave/${renderer.id}"
    fun updateParams() = renderer.id
}

/** A video of a playlist's page. */
class PlaylistVideo(val video: PlaylistVideoDto) {
    fun videoId() = video.id
}
