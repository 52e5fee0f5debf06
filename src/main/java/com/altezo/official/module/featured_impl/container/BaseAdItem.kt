package com.altezo.official.module.featured_impl.container

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import videosite.VideoSite

/** A sub-tab of the featured page: its title and the category of its feed ("" for all). */
data class FeaturedTabItem(val title: String, val params: String)

/** The featured page's sub-tabs, from the site; in a risk mode only the first, the whole feed. */
class BaseAdItem {

    suspend fun queryTabs(isRisky: Boolean, isFirstLoad: Boolean): List<FeaturedTabItem> = withContext(Dispatchers.IO) {
        val tabs = VideoSite.tabs("featured").map { FeaturedTabItem(it.title, it.params) }
        if (isRisky) tabs.take(1) else tabs
    }
}
