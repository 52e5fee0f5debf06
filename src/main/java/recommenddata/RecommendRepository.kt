package recommenddata

import channel.ChannelEntity
import com.altezo.official.module.account_interface.AccountHolder
import entity.PlaylistVideoDto
import entity.VideoDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import videosite.SiteVideo
import videosite.VideoSite

/** What the recommended page lists: the channels of the recommended videos, and the videos. */
class Recommend(val channels: List<ChannelEntity>, val videos: List<PlaylistVideoDto>)

class RecommendRepository private constructor() {

    /** The site's recommended videos (its home feed's first page), or null when the site fails. */
    suspend fun loadRecommend(scope: CoroutineScope): Recommend? = withContext(Dispatchers.IO) {
        val cookie = AccountHolder.getLoginCookie()
        val videos = VideoSite.homeFeed("", "", cookie).body?.items?.filterIsInstance<SiteVideo>() ?: return@withContext null
        val channels = videos.map { it.channel }.distinct().mapNotNull { VideoSite.channel(it) }.map { ChannelEntity.from(it) }
        Recommend(channels, videos.map { VideoDto.from(it, cookie) })
    }

    companion object {
        val instance by lazy { RecommendRepository() }
    }
}
