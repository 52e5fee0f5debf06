package com.altezo.official.module.search_impl.search.result.page.all

import channel.ChannelEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import playlist.toEntry
import responses.ResponseItem
import video.PlaylistVideoDto
import videosite.SiteChannel
import videosite.SitePlaylist
import videosite.SiteVideo
import videosite.VideoSite

/** A page of search results and the token of the next one ("" at the end). */
class SearchResultPage(private val items: List<ResponseItem>?, private val nextToken: String) {
    fun items(): List<ResponseItem>? = items
    fun nextToken(): String = nextToken
}

/** The site's answer to a search: its code, and the page when it found one. */
class SearchResponse(private val code: Int, private val body: SearchResultPage?) {
    fun code(): Int = code
    fun body(): SearchResultPage? = body
}

/** Searches the video site for a keyword, with a filter's parameter, a page at a time. */
class BaseAdItem {

    suspend fun search(keyword: String, param: String, token: String = ""): SearchResponse = withContext(Dispatchers.IO) {
        val response = VideoSite.search(keyword, param, token)
        SearchResponse(response.code, response.body?.let { page ->
            SearchResultPage(page.items.map {
                when (it) {
                    is SiteVideo -> PlaylistVideoDto.from(it)
                    is SitePlaylist -> it.toEntry()
                    is SiteChannel -> ChannelEntity.from(it)
                }
            }, page.nextToken)
        })
    }
}
