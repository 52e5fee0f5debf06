package com.altezo.official.ad.adbusiness.recyclerad.card

import android.app.Application
import com.altezo.official.ad.ad_interface.AdManager
import com.torrono.sdk.SdkExecutors

/**
 * The ad cards of the app's lists, as a list asks for them: the Home feed's card, which takes a
 * new ad after the app was away 15 minutes, and the search results' card, present only when its
 * placement has an ad.
 */
object RecyclerAdCard {

    const val HOME_FEED = "home_feed"
    const val SEARCH_RELATED = "search_related"

    /** Readies the ad SDK the cards' ads come through. */
    @JvmStatic
    fun init(app: Application) {
        SdkExecutors.init(app)
    }

    @JvmStatic
    fun homeFeed(): HomeFeedAdItem = HomeFeedAdItem(HOME_FEED, refreshOnResume = true) { AdManager.nativeAd(HOME_FEED) }

    @JvmStatic
    fun searchRelated(): SearchRelatedItem? = AdManager.nativeAdOrNull(SEARCH_RELATED)?.let { SearchRelatedItem(it, SEARCH_RELATED) }
}
