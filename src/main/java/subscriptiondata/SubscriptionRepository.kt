package subscriptiondata

import com.altezo.official.module.account_interface.AccountHolder
import videosite.SiteChannel
import videosite.VideoSite

/** A page of the account's channels and the key of the page after it ("" after the last). */
class SubscriptionPage(val items: List<SiteChannel>?, val nextPageKey: String)

/** The signed-in account's channels, page by page. */
object SubscriptionRepository {

    /** The page [key] points at ("" for the first); null when the site refused it. */
    suspend fun loadPage(key: String): SubscriptionPage? =
        VideoSite.subscriptionPage(AccountHolder.getLoginCookie(), key).body?.let { SubscriptionPage(it.items, it.nextToken) }
}
