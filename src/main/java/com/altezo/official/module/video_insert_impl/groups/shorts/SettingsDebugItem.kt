/*
 * Fetches an inserted short's details from VideoSite on the IO dispatcher, using the signed-in
 * account's cookie. Each result is cached by video id in a concurrent map that findVideo reads
 * without a network call. like, dislike and unrate all post to the given endpoint in the same way.
 * Each reports success only when the site's response body is true.
 */
package com.altezo.official.module.video_insert_impl.groups.shorts

import actionoption.BusinessActionItem
import card.BusinessCard
import com.altezo.official.module.account_interface.AccountHolder
import detail.RelatedCards
import detail.SearchRelatedAdBinding
import detail.VideoDetailInfo
import entity.VideoDto
import feedresponse.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import videosite.VideoSite
import java.util.concurrent.ConcurrentHashMap

/** The details of inserted shorts, from the video site, and the account's ratings of them. */
object SettingsDebugItem {

    /** Whether the site did an action. */
    class ActionResult(val success: Boolean)

    private val details = ConcurrentHashMap<String, SearchRelatedAdBinding>()

    /** The details fetched last for [videoId], or null. */
    fun findVideo(videoId: String): SearchRelatedAdBinding? = details[videoId]

    /** Fetches the details of [videoId] for the signed-in account; 404 for a video the site lacks. */
    suspend fun fetchVideo(videoId: String): ApiResponse<SearchRelatedAdBinding> = withContext(Dispatchers.IO) {
        val cookie = AccountHolder.getLoginCookie()
        // When the site returns no video, the call stops here with NOT_FOUND and no body, and
        // nothing is cached.
        val video = VideoSite.video(videoId) ?: return@withContext ApiResponse(VideoSite.NOT_FOUND, null)
        val rating = VideoSite.rating(cookie, videoId)
        val related = VideoSite.related(videoId, "").body?.items.orEmpty().map { BusinessCard(VideoDto.from(it, cookie)) }
        // A rating of "LIKE" sets liked and "DISLIKE" sets disliked; any other value leaves both
        // false. Like and subscriber counts are turned into strings here.
        val detail = VideoDetailInfo(
            videoId, video.title, video.channel, VideoSite.channel(video.channel)?.name.orEmpty(), video.thumbnail,
            rating == "LIKE", rating == "DISLIKE", VideoSite.isSubscribed(cookie, video.channel),
            VideoSite.likeCount(videoId).toString(), VideoSite.subscriberCount(video.channel).toString(),
            VideoSite.actions(cookie, videoId).map { BusinessActionItem(it.type, it.endpoint) }, video.category,
        )
        // Replaces any earlier entry for this id, so findVideo returns the latest fetch.
        SearchRelatedAdBinding(detail, RelatedCards(related)).also { details[videoId] = it }.let { ApiResponse(VideoSite.OK, it) }
    }

    suspend fun like(endpoint: String) = perform(endpoint)

    suspend fun dislike(endpoint: String) = perform(endpoint)

    suspend fun unrate(endpoint: String) = perform(endpoint)

    private suspend fun perform(endpoint: String) = withContext(Dispatchers.IO) {
        ActionResult(VideoSite.perform(AccountHolder.getLoginCookie(), endpoint).body == true)
    }
}
