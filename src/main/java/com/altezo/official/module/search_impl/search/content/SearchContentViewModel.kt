/*
 * Builds the list shown under the search box from the entries held by `history`, turning each into
 * a row model and serving them through a PagedLoader whose load function is `request`.
 * `updateSearchContent`, `removeHistory` and every resume after the first refresh the pager, and
 * each refresh rebuilds the full list. `decorateItems` trims and decorates the list when no query
 * is set, then may put a web search entrance first. Row callbacks send fill and search to the
 * shared SearchViewModel and send removal to `showRemoveHistoryDialogFunction`, which must be
 * assigned before any remove callback fires.
 */
package com.altezo.official.module.search_impl.search.content

import alf.HistoryConfig
import alf.WebSearchFeature
import alj.ExpandButton
import alj.HistoryExpandItem
import alj.SearchHistoryItemModel
import alj.SearchSuggestionModel
import alj.WebSearchEntranceModel
import alq.SettingsHolder
import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import paging.PagedLoader
import paging.PageResult
import asl.decorate
import com.altezo.official.base_impl.PageType
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.module.risk_interface.RiskManager
import com.altezo.official.module.search_impl.search.SearchViewModel
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import resource.toResString as getString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchContentViewModel : PageViewModel(), HistoryExpandItem.Callback {

    /**
     * When true, limitHistory returns every item. It is set by setHistoryExpanded or by an expand
     * callback passing true.
     */
    private var historyExpanded = false

    private val history = ShareLinkHandler()

    /**
     * Called by ask, so a remove tap before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showRemoveHistoryDialogFunction: (query: String) -> Unit

    val searchViewModel: SearchViewModel by lazy {
        getViewModel(SearchViewModel::class.java)
    }

    /**
     * Read with !! in decorateItems, so it must not hold null when that branch runs.
     */
    val uuid = MutableLiveData("")

    private val buriedPointTransmit = BuriedPointTransmitFactory.create("search_content")

    private val pager: PagedLoader<Item> =
        PagedLoader(viewModelScope, ::request, null)

    private val historyConfig by lazy { HistoryConfig() }

    fun getHistory() = history

    fun setHistoryExpanded(expanded: Boolean) {
        historyExpanded = expanded
    }

    fun getPager(): PagedLoader<Item> = pager

    private var firstResume = true

    override fun dispose() {
        history.clear()
    }

    override fun onResume() {
        // The first resume only forwards to super. Later resumes clear the held history and force
        // a refresh so the list is rebuilt.
        if (firstResume) {
            super.onResume()
            firstResume = false
            return
        }

        history.clear()
        pager.refresh(true)
        super.onResume()
    }

    fun updateSearchContent(searchContent: String) {
        // Stored before the equality check, so the web entrance sees the latest text even when the
        // query did not change.
        lastQuery = searchContent
        if (history.getQuery() == searchContent) return
        history.setQuery(searchContent)
        // The items are reset even when the setting check below returns early.
        history.setItems(null)
        if (!SettingsHolder.searchHistorySuggestion().isEnabled()) return
        // The pager is refreshed once before loadHistory and again only if the load produced
        // results.
        viewModelScope.launch(Dispatchers.Main) {
            pager.refresh(true)
            history.loadHistory()
            if (!history.getResults().isNullOrEmpty()) {
                pager.refresh(true)
            }
        }
    }


    fun saveHistory(query: String?) {
        // Null, empty and whitespace-only queries are not saved.
        if (query.isNullOrBlank()) return
        history.save(query)
    }

    fun removeHistory(key: String) {
        history.removeItem(key)
        pager.refresh(true)
        EventLogger.log(EventLogger.action("remove_history"))
    }

    /**
     * The append flag is not used. Each call maps all held items again and returns them with
     * status 200.
     */
    suspend fun request(append: Boolean): PageResult<Item> {
        val result = history.getItems()
            .map {
                when (it) {
                    is ColorCycleDrawable -> SearchHistoryItemModel(
                        text = it.text,
                        fill = ::fill,
                        search = ::search,
                    )

                    is SearchSuggestionItem -> SearchSuggestionModel(
                        text = it.text,
                        fill = ::fill,
                        search = ::search,
                        remove = ::ask,
                    )
                }
            }
            .let {
                decorateItems(it)
            }

        return PageResult(200, result)
    }

    private fun fill(query: String) {
        searchViewModel.updateToolbarText(query)
    }

    private fun search(query: String) {
        // Only an empty string is skipped. A query of spaces is still searched.
        if (query.isEmpty()) return
        searchViewModel.searchFor(query)
    }

    private fun ask(query: String) {
        showRemoveHistoryDialogFunction(query)
    }

    private fun decorateItems(items: List<Item>): List<Item> {
        // Only history entries and no query typed yet: limit and decorate the history list
        val isLocalAll = items.isNotEmpty() &&
                items.filterIsInstance<SearchSuggestionModel>().size == items.size &&
                history.getQuery().isNullOrEmpty()
        // Example: with three SearchSuggestionModel rows and an empty query the list is limited
        // and decorated. With query "ab" it passes through unchanged.
        val decorated = if (isLocalAll) {
            limitHistory(items).decorate(
                type = PageType.SearchContent,
                useStableId = false,
                transmit = buriedPointTransmit,
                uuid = uuid.value!!
            )
        } else {
            items
        }

        return insertWebSearchEntrance(decorated)
    }

    private fun limitHistory(items: List<Item>): List<Item> {
        val limit = historyConfig.limit

        // Example: with a limit of 5, eight items and no expansion, the first five are kept plus
        // an expand row holding the other three. With five or fewer items the list comes back as
        // is.
        if (historyExpanded || items.size <= limit) return items

        // Logged on every request that truncates the list, not just once.
        EventLogger.log(EventLogger.action("more_history_show"))
        // The sublist is copied so the expand row can be appended without changing the input list.
        return items.subList(0, limit)
            .toMutableList()
            .apply {
                add(
                    HistoryExpandItem(
                        expandButton = ExpandButton(),
                        callback = this@SearchContentViewModel
                    ).apply {
                        setHiddenItems(items.subList(limit, items.size))
                    }
                )
            }
    }

    private fun insertWebSearchEntrance(decorated: List<Item>): List<Item> {
        if (!WebSearchFeature().isEnabled()) return decorated
        val items = mutableListOf<Item>()
        // The entrance always goes first. A click shows a generic message when lastQuery is empty,
        // otherwise a message built from it.
        items.add(WebSearchEntranceModel { _ ->
            if (lastQuery.isEmpty()) {
                RiskManager.showMessage(R.string.fb.getString())
            } else {
                RiskManager.showMessage(
                    R.string.fx.getString(lastQuery)
                )
            }
        })
        items.addAll(decorated)
        return items
    }

    override fun expandHistory(expanded: Boolean) {
        // Only true is handled. A false value leaves historyExpanded unchanged.
        if(expanded){
            historyExpanded = true
        }
    }

    private var lastQuery = ""
}
