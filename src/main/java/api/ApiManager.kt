package api

import com.altezo.official.module.account_interface.AccountHolder
import videosite.SiteChannel
import videosite.SitePage
import videosite.SiteVideo
import videosite.VideoSite

/** The video site's data client, as the subscription pages call it. */
object ApiManager {

    @JvmStatic
    fun subscriptionApi(): SubscriptionApi = SubscriptionApi
}

/** The site's answer: its code, and its body when it gave one. */
class ApiResult<T>(private val code: Int, private val data: T?) {
    fun code() = code
    fun data() = data
}

/** The signed-in account's subscriptions: its channels, and their videos page by page. */
object SubscriptionApi {

    suspend fun getCards(): ApiResult<SubscriptionCards> =
        VideoSite.subscriptions(AccountHolder.getLoginCookie()).let { ApiResult(it.code, it.body?.let(::SubscriptionCards)) }

    /** The page of the feed that [paging] points at ("" for the first). */
    suspend fun getFeed(paging: String): ApiResult<SubscriptionFeed> =
        VideoSite.subscriptionFeed(AccountHolder.getLoginCookie(), paging).let { ApiResult(it.code, it.body?.let(::SubscriptionFeed)) }
}

class SubscriptionCards(private val channels: List<SiteChannel>) {
    fun cards() = channels
}

class SubscriptionFeed(private val page: SitePage<SiteVideo>) {
    fun nextPage() = page.nextToken
    fun items() = page.items
}
