package feedpage

import entity.PlaylistVideoDto
import feedresponse.FeedItem

/** A page of the home feed: its videos and mixes, the token of the next page, and the shorts shown beside it. */
class FeedPage(val items: List<FeedItem>?, val nextPage: String, val shorts: List<PlaylistVideoDto>? = null)

/** A page of a list and the token of the next page ("" at the end). */
class ItemPage<T>(val items: List<T>?, val nextPage: String = "") {
    fun items(): List<T>? = items

    fun nextToken(): String = nextPage
}
