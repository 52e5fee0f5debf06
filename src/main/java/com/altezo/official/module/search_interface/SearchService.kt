package com.altezo.official.module.search_interface

import com.altezo.official.module.account_interface.AccountHolder
import entity.VideoDto
import feedpage.ItemPage
import feedresponse.ApiResponse
import feedresponse.FeedItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import videosite.SiteVideo
import videosite.VideoSite

/** The search module's service, registered by the search module when it starts. */
interface SearchService {

    /** Empties the search history. */
    fun clearHistory()

    companion object {
        @Volatile
        private var instance: SearchService? = null

        fun register(service: SearchService) {
            instance = service
        }

        /** The registered service; until one is, there is no search history to clear. */
        fun getInstance(): SearchService = instance ?: object : SearchService {
            override fun clearHistory() = Unit
        }

        /** The videos the site finds for [query], a page at a time ([token] "" for the first). */
        suspend fun search(query: String, token: String = ""): ApiResponse<ItemPage<FeedItem>> = withContext(Dispatchers.IO) {
            val cookie = AccountHolder.getLoginCookie()
            val response = VideoSite.search(query, "video", token)
            ApiResponse(response.code, response.body?.let { page ->
                ItemPage(page.items.filterIsInstance<SiteVideo>().map { VideoDto.from(it, cookie) }, page.nextToken)
            })
        }
    }
}
