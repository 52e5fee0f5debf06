package com.altezo.official.module.featured_impl.featured

import actionoption.BusinessActionItem
import actionoption.IBusinessActionItem
import com.altezo.official.extractor.host.host_interface.ytb_data.intercept.blacklist.local.LocalBlackList
import com.altezo.official.module.account_interface.AccountHolder
import entity.VideoDto
import feedpage.FeedPage
import feedrequest.FeedRequest
import feedrequest.RequestManager
import feedresponse.ApiResponse
import feedresponse.FeedItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listbean.NOT_INTERESTED
import mixesitem.MixesItem
import videosite.SitePlaylist
import videosite.SiteVideo
import videosite.VideoSite

/**
 * The home feed from the video site, for the signed-in account: pages of videos and mixes with
 * the shorts beside the first one, through the requests' cache; and "not interested", sent to the
 * site and taken back.
 */
object FeaturedRepository {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** The first page of the whole feed. */
    suspend fun request(request: FeedRequest) = requestPage(request, "")

    /** The first page of the feed of the category [params]. */
    suspend fun requestPage(request: FeedRequest, params: String): ApiResponse<FeedPage> =
        RequestManager.getInstance().execute(request) { fetch(params, "", withShorts = true) }

    suspend fun requestMore(request: FeedRequest, nextPage: String) = requestMorePage(request, nextPage, "")

    /** The page of [nextPage]'s token; the token knows its category. */
    suspend fun requestMorePage(request: FeedRequest, nextPage: String, params: String = ""): ApiResponse<FeedPage> =
        RequestManager.getInstance().execute(request) { fetch(params, nextPage, withShorts = false) }

    private suspend fun fetch(params: String, token: String, withShorts: Boolean) = withContext(Dispatchers.IO) {
        val cookie = AccountHolder.getLoginCookie()
        val category = params.ifEmpty { categoryOf(token) }
        val response = VideoSite.homeFeed(category, token, cookie)
        val page = response.body ?: return@withContext ApiResponse<FeedPage>(response.code, null)
        val videos = LocalBlackList.keep(page.items.filterIsInstance<SiteVideo>()).toSet()
        val items = page.items.mapNotNull { entry ->
            when (entry) {
                is SiteVideo -> if (entry in videos) VideoDto.from(entry, cookie) else null
                is SitePlaylist -> mix(entry, cookie)
                else -> null
            }
        }
        val shorts = if (withShorts) VideoSite.shorts("", cookie).body?.items?.let { LocalBlackList.keep(it) }?.map { VideoDto.from(it, cookie) } else null
        ApiResponse(response.code, FeedPage(items, page.nextToken.also { tokens[it] = category }, shorts))
    }

    /** The category each token of the feed was given for. */
    private val tokens = java.util.concurrent.ConcurrentHashMap<String, String>()

    private fun categoryOf(token: String) = tokens[token].orEmpty()

    private fun mix(playlist: SitePlaylist, cookie: String?): FeedItem = MixesItem(
        playlist.id, playlist.url, playlist.title, VideoSite.channel(playlist.channel)?.name.orEmpty(),
        VideoSite.videosOf(playlist).map { VideoDto.from(it, cookie) },
        listOf(BusinessActionItem(NOT_INTERESTED, "notinterested/${playlist.videos.first()}")),
    )

    /** Tells the site the account is not interested in the option's entry; [result] hears whether it took it. */
    fun notInterested(option: IBusinessActionItem, result: (Boolean) -> Unit) = perform(option.endpoint, result)

    fun undoNotInterested(option: IBusinessActionItem, result: (Boolean) -> Unit) = perform("undo" + option.endpoint, result)

    private fun perform(endpoint: String, result: (Boolean) -> Unit) {
        scope.launch {
            val done = withContext(Dispatchers.IO) { VideoSite.perform(AccountHolder.getLoginCookie(), endpoint).body == true }
            result(done)
        }
    }
}
