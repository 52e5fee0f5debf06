package com.altezo.official.module.shorts_impl

import com.altezo.official.module.account_interface.AccountHolder
import entity.ChannelImage
import entity.ChannelTag
import entity.ShortsAuthor
import entity.ShortsItem
import entity.VideoChannelEntity
import entity.VideoMeta
import videosite.SiteVideo
import videosite.VideoSite
import xw.ShortsDetail
import java.util.concurrent.ConcurrentHashMap

/**
 * The Shorts feed's data from the video site: the reel the feed opens with and the reel sequence
 * after it, page by page; a channel's shorts; the shorts the site places in a batch; each short's
 * detail (kept once fetched) and its ratings, sent with the action tokens the detail gives.
 */
object ShortsRepository {

    class ReelWatchResponse(val code: Int, val data: ReelWatch?)

    /** The reel the feed opens with, and the token of the reel sequence it starts. */
    class ReelWatch(val pageToken: String, val item: ShortsItem)

    class ShortsListResponse(val code: Int, val data: ShortsPage?)

    class ShortsPage(val cursor: Cursor?, val items: List<ShortsItem>?)

    class Cursor(val nextCursor: String)

    class ChannelShortsResponse(val sections: List<Section>)

    class Section(val type: String, val items: List<Any>)

    class DetailResponse(val code: Int, val data: ShortsDetail?)

    class RatingResponse(val success: Boolean)

    private const val AVATAR = "https://img.altezo.invalid/ch/%s/avatar.jpg"
    private const val CHANNEL = "https://www.altezo.invalid/channel/"

    private val details = ConcurrentHashMap<String, ShortsDetail>()

    private fun cookie() = AccountHolder.getLoginCookie()

    private fun tagOf(video: SiteVideo) =
        ChannelTag(video.id, author(video), listOf(video.viewsText()), VideoMeta(video.id))

    private fun author(video: SiteVideo) =
        ShortsAuthor(VideoSite.channel(video.channel)?.name.orEmpty(), emptyList(), AVATAR.format(video.channel))

    /** The site's first reel for the account; its token asks for the reel sequence after it. */
    suspend fun requestReelWatch(): ReelWatchResponse? {
        val page = VideoSite.shorts("", cookie())
        val first = page.body?.items?.firstOrNull() ?: return ReelWatchResponse(page.code, null)
        return ReelWatchResponse(page.code, ReelWatch(first.id, tagOf(first)))
    }

    /** A page of the reel sequence [init] starts: the first with an empty [next], else the page [next] points at. */
    suspend fun requestShortsList(init: String?, next: String): ShortsListResponse? {
        val page = VideoSite.shorts(next, cookie())
        val body = page.body ?: return ShortsListResponse(page.code, null)
        return ShortsListResponse(page.code, ShortsPage(Cursor(body.nextToken).takeIf { body.hasMore }, body.items.map(::tagOf)))
    }

    /** The shorts of the channel at [channelUrl], as its page lists them. */
    suspend fun requestChannelShorts(channelUrl: String): ChannelShortsResponse? {
        val channelId = channelUrl.substringAfter(CHANNEL, "").substringBefore('/').ifEmpty { return null }
        val items = mutableListOf<Any>()
        var token = ""
        do {
            val page = VideoSite.channelTab(channelId, "shorts", token).body ?: return null
            page.items.filterIsInstance<SiteVideo>().mapTo(items) {
                VideoChannelEntity(it.id, it.title, listOf(it.viewsText()), ChannelImage(AVATAR.format(it.channel), it.id))
            }
            token = page.nextToken
        } while (token.isNotEmpty())
        return ChannelShortsResponse(listOf(Section("shorts", items)))
    }

    /**
     * The shorts the site places into a batch at [range]: for a signed-in account, the shorts of
     * its channels not yet in [seen], one at every fourth position of the feed.
     */
    suspend fun resolvePositions(seen: Set<String>, range: IntRange): List<Pair<Int, ShortsItem>>? {
        val channels = VideoSite.subscriptions(cookie()).body ?: return null
        val shorts = channels.flatMap { VideoSite.channelTab(it.id, "shorts", "").body?.items.orEmpty() }
            .filterIsInstance<SiteVideo>().filter { it.id !in seen }
        return range.filter { it % 4 == 3 }.zip(shorts) { position, video -> position to tagOf(video) }
    }

    /** The detail fetched last for [videoId], if any. */
    suspend fun fetchDetail(videoId: String): ShortsDetail? = details[videoId]

    /** The site's detail of [videoId], for the account. */
    suspend fun fetchDetailResponse(videoId: String): DetailResponse? {
        val video = VideoSite.video(videoId) ?: return DetailResponse(VideoSite.NOT_FOUND, null)
        val cookie = cookie()
        val rating = VideoSite.rating(cookie, videoId)
        val channel = VideoSite.channel(video.channel)
        val description = video.title + "\n\n" + video.tags.joinToString(" ") { "#$it" } +
            "\n\nMore from ${channel?.name.orEmpty()}: $CHANNEL${video.channel}"
        val detail = ShortsDetail(
            ShortsDetail.Video(
                video.id, video.title, description, video.channel, channel?.name.orEmpty(),
                rating == "LIKE", rating == "DISLIKE", VideoSite.isSubscribed(cookie, video.channel),
                VideoSite.likeCount(videoId).toString(),
                commentCount(videoId).toString(),
                actions(cookie, video),
                video.category, "https://www.altezo.invalid/shorts/${video.id}",
            ),
            null,
        )
        details[videoId] = detail
        return DetailResponse(VideoSite.OK, detail)
    }

    /** The site's actions on [video], with both subscription actions, so the card can take back a subscription. */
    private fun actions(cookie: String?, video: SiteVideo): List<ShortsDetail.Action> {
        val site = VideoSite.actions(cookie, video.id).map { ShortsDetail.Action(it.type, it.endpoint) }
        val subscription = listOf(ShortsDetail.Action("SUBSCRIBE", "subscribe/${video.channel}"), ShortsDetail.Action("UNSUBSCRIBE", "unsubscribe/${video.channel}"))
        return site + subscription.filter { action -> site.none { it.type == action.type } }
    }

    private fun commentCount(videoId: String): Int {
        var count = 0
        var token = ""
        do {
            val page = VideoSite.comments(videoId, token, cookie()).body ?: break
            count += page.items.size
            token = page.nextToken
        } while (token.isNotEmpty())
        return count
    }

    suspend fun like(token: String) = rate(token)

    suspend fun dislike(token: String) = rate(token)

    suspend fun removeRating(token: String) = rate(token)

    private fun rate(token: String) = RatingResponse(VideoSite.perform(cookie(), token).body == true)
}
