package com.altezo.official.module.search_impl.search

import com.altezo.official.module.search_impl.search.content.SearchContentFragment
import com.altezo.official.module.search_impl.search.result.SearchResultContainerFragment

/** A search the pages of the Search tab share: a [query] to show results for, "" while editing. */
open class SearchEvent(val query: String) : SearchQueryItem {
    override fun query(): String = query
}

/** An event that carries the query of a search the results page runs. */
interface SearchQueryItem {
    fun query(): String
}

/** A search for a keyword. */
open class SearchKeywordEvent(val keyword: String) : SearchEvent(keyword)

/** The user searched for [query]. */
class ShareLinkHandler(query: String) : SearchKeywordEvent(query)

/** The user went back to editing the query: the suggestions show instead of the results. */
class ShareMyselfDataSource : SearchEvent("")

/** The Search tab's pages and its first query. */
object BaseAdItem {
    /** The results, shown once a query is searched. */
    val searchFragment = SearchResultContainerFragment::class.java

    /** The history and suggestions, shown while the query is edited. */
    val suggestFragment = SearchContentFragment::class.java

    const val defaultQuery = ""
}
