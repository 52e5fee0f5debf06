package entity

import com.google.gson.JsonObject
import java.io.Serializable

/** A short the Shorts feed lists: known by its video id. */
interface ShortsItem : Serializable {
    val id: String
}

/** The channel of a short: its name, its labels and its avatar. */
class ShortsAuthor(val name: String, val labels: List<String>, val avatarUrl: String) : Serializable

/** What the feed knows of a short's video before its detail is loaded. */
class VideoMeta(val videoId: String) : Serializable {
    companion object {
        fun fromJson(json: JsonObject): VideoMeta = VideoMeta(json.get("videoId")?.asString.orEmpty())
    }
}

/** A short of the feed, as a channel or the feed lists it: its id, channel, labels and video. */
class ChannelTag(
    override val id: String,
    val author: ShortsAuthor,
    val labels: List<String>,
    val meta: VideoMeta? = null,
) : ShortsItem

/** The avatar of a video's channel, and the reel sequence the video starts. */
class ChannelImage(val avatarUrl: String, val pageToken: String) : Serializable

/** A video as a channel's page lists it. */
class VideoChannelEntity(
    val id: String,
    val title: String,
    val labels: List<String>,
    val channelImage: ChannelImage?,
) : Serializable

/** The parameters of a channel's page a short was opened from. */
class ChannelParams(val params: String) : Serializable
