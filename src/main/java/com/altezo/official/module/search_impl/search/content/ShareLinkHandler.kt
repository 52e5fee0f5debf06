package com.altezo.official.module.search_impl.search.content

import com.altezo.official.module.search_impl.db.History
import com.altezo.official.module.search_impl.db.SearchDatabase
import com.altezo.official.module.search_interface.SearchService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import videosite.VideoSite

/** An entry of the history and suggestion list: a saved query or one the site suggests. */
sealed class SearchContentItem(val text: String)

/** A query the site suggests for the text typed. */
class ColorCycleDrawable(text: String) : SearchContentItem(text)

/** A query the user searched for before. */
class SearchSuggestionItem(text: String) : SearchContentItem(text)

/**
 * The search history (Search.db) and the entries shown for the text typed: with none, the saved
 * queries, the latest first; else the saved queries that hold the text, then the site's
 * suggestions. The database is read and written on one thread, in the order of the calls.
 */
class ShareLinkHandler {

    private var query: String? = null
    private var results: List<SearchContentItem>? = null

    fun getQuery(): String? = query

    fun setQuery(value: String?) {
        query = value
    }

    fun setItems(items: List<SearchContentItem>?) {
        results = items
    }

    /** The entries loaded for the query, null before they are. */
    fun getResults(): List<SearchContentItem>? = results

    fun getItems(): List<SearchContentItem> = results.orEmpty()

    /** Forgets the query and its entries. */
    fun clear() {
        query = null
        results = null
    }

    /** Loads the entries for the query; a query changed meanwhile keeps its own. */
    suspend fun loadHistory() {
        val asked = query
        val text = asked.orEmpty().trim()
        val saved = withContext(database) { dao().getAll() }.map { it.searchContent }
        val loaded = if (text.isEmpty()) {
            saved.map { SearchSuggestionItem(it) }
        } else {
            val matching = saved.filter { it.contains(text, ignoreCase = true) }
            matching.map { SearchSuggestionItem(it) } + withContext(database) { VideoSite.suggestions(text) }
                .filter { suggestion -> matching.none { it.equals(suggestion, ignoreCase = true) } }
                .map { ColorCycleDrawable(it) }
        }
        if (query == asked) results = loaded
    }

    /** Saves [query] as the latest search. */
    fun save(query: String) {
        val content = query.trim()
        scope.launch { dao().save(History(content, System.currentTimeMillis())) }
    }

    /** Removes a saved query, from the entries shown and from the history. */
    fun removeItem(key: String) {
        results = results?.filterNot { it is SearchSuggestionItem && it.text == key }
        scope.launch { dao().delete(key) }
    }

    /** The search history, as the settings' clear-history empties it. */
    companion object : SearchService {
        private val database = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        private val scope = CoroutineScope(SupervisorJob() + database)

        private fun dao() = SearchDatabase.getDatabase().getSearchDao()

        override fun clearHistory() {
            scope.launch { dao().clear() }
        }
    }
}
