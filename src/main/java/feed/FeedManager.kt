/*
 * FeedManager keeps a single FeedRepository, whose requestFeed hands its work to RequestManager.
 * That work runs on the IO dispatcher: it fetches the trending page for the category and passes
 * its items through LocalBlackList.keep. It then turns each item into a VideoDto that carries the
 * actions offered to the login cookie's account.
 */
package feed

import com.altezo.official.extractor.host.host_interface.ytb_data.intercept.blacklist.local.LocalBlackList
import com.altezo.official.module.account_interface.AccountHolder
import entity.PlaylistVideoDto
import entity.VideoDto
import feedpage.ItemPage
import feedrequest.FeedRequest
import feedrequest.RequestManager
import feedresponse.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import videosite.VideoSite

/** The Trending feeds: one per category tab. */
class FeedRepository internal constructor() {

    /** The page of the tab [tabTag] whose category is [params] ("" for all), through the request's cache. */
    suspend fun requestFeed(request: FeedRequest, tabTag: String, params: String): ApiResponse<ItemPage<PlaylistVideoDto>> =
        RequestManager.getInstance().execute(request) {
            withContext(Dispatchers.IO) {
                val cookie = AccountHolder.getLoginCookie()
                val response = VideoSite.trending(params, "")
                // A response without a body yields a null page inside the ApiResponse, which still
                // carries the site's status code.
                val videos = response.body?.items?.let { LocalBlackList.keep(it) }
                // A missing next-page token becomes an empty string.
                ApiResponse(response.code, videos?.let { list -> ItemPage(list.map { VideoDto.from(it, cookie) }, response.body?.nextToken.orEmpty()) })
            }
        }
}

object FeedManager {
    private val repository = FeedRepository()

    @JvmStatic
    fun feedRepository() = repository
}
