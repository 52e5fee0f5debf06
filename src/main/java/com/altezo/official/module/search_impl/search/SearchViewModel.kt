/*
 * Coordinates the search page: it gets the toolbar and content view models, runs searches on typed
 * or supplied text, and holds the filter state that FilterHost requires. performSearch takes a
 * query, lets JsonLogger intercept it when a view is given, hides the keyboard, saves the query
 * through the content model and emits a ShareLinkHandler event on searchViewModel's search events.
 * initData waits 500 ms after each toolbar query change before refreshing content. dispose resets
 * the filter controller and starts copying emitted search events into queryLiveData.
 */
package com.altezo.official.module.search_impl.search

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.module.app_interface.JsonLogger
import com.altezo.official.module.search_impl.SearchPageViewModel
import com.altezo.official.module.search_impl.search.content.SearchContentViewModel
import com.altezo.official.module.search_impl.search.filter.FilterController
import com.altezo.official.module.search_impl.search.filter.FilterFragment
import com.altezo.official.module.search_impl.search.filter.FilterGroup
import com.altezo.official.module.search_impl.search.filter.FilterHost
import com.altezo.official.module.search_impl.search.filter.condition.FilterCondition
import com.altezo.official.module.search_impl.search.result.page.all.SearchResultViewModel
import com.altezo.official.module.search_impl.search.toolbar.SearchToolbarViewModel
import com.altezo.official.mvvm.LiveDataBinder
import com.tornero.altezo.official.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SearchViewModel : SearchPageViewModel(), FilterHost {


    /**
     *tab页面集合，在此处定义
     */
    val fragmentClasses: List<Class<out Fragment>> =
        listOf(BaseAdItem.searchFragment, BaseAdItem.suggestFragment)

    /**
     * Starts at BaseAdItem.defaultQuery and then takes the query of each search event collected in
     * dispose.
     */
    val queryLiveData: MutableLiveData<String> = MutableLiveData<String>(BaseAdItem.defaultQuery)

    /**
     * Resolved through locate on first access, not at construction.
     */
    val contentViewModel: SearchContentViewModel by lazy {
        locate(SearchContentViewModel::class.java)
    }


    val toolbarViewModel: SearchToolbarViewModel by lazy {
        locate(SearchToolbarViewModel::class.java)
    }

    override val filtersLiveData: MutableLiveData<List<FilterGroup>> =
        MutableLiveData<List<FilterGroup>>()

    override val filterSelections: MutableMap<FilterCondition, MutableSet<FilterCondition>> =
        mutableMapOf()
    override val filterController: FilterController by lazy {
        FilterController()
    }

    val textLiveData = MutableLiveData<String>("")
    override var currentText = ""
        private set

    /**
     * postValue delivers on the main thread later, so textLiveData can lag behind currentText,
     * which changes at once.
     */
    override fun setSearchText(value: String) {
        textLiveData.postValue(value)
        currentText = value
    }

    fun showLoading() {
        toggleLiveData.setValue(true)
    }

    fun performSearch(v: View? = null, source: String? = null) {
        // An explicit source wins over the toolbar query; null, empty or whitespace-only text ends
        // the call with no side effects.
        val query = source ?: toolbarViewModel.getQueryLive().value

        if (query.isNullOrBlank()) return

        // Interception is checked only when a view is passed; a true result stops before the
        // keyboard, history and event steps.
        val interceptSearch = if (v != null)
            JsonLogger.interceptSearch(
                v,
                query,
                BuriedPointTransmitFactory.create("search")
            )
        else false

        if (interceptSearch) {
            return
        }

        toolbarViewModel.getKeyboardRequest().setValue(false)

        contentViewModel.saveHistory(query)

        searchViewModel.getSearchEvents().tryEmit(
            ShareLinkHandler(
                query
            )
        )
    }

    override fun dispose() {

        // The reset runs on a background dispatcher, so updateFilterIcon below can read the filter
        // groups before the reset completes.
        viewModelScope.launch(Dispatchers.Default) {
            filterController.reset()
        }
        updateFilterIcon()

        // flowOn(Main) covers the upstream onEach, so setValue runs on the main thread as LiveData
        // requires; collection lasts until viewModelScope is cancelled.
        searchViewModel.getSearchEvents().onEach {
            queryLiveData.setValue(it.query)
        }.flowOn(
            Dispatchers.Main
        ).launchIn(viewModelScope)
    }

    override fun initData() {
        LiveDataBinder.bindObserver(getLifecycleOwner(), toolbarViewModel.getQueryLive()) {
            viewModelScope.launch {
                // Each query change launches its own coroutine; after the delay only the one whose
                // value still matches refreshes content, e.g. typing "ca" then "cat" within 500 ms
                // refreshes once, for "cat".
                delay(500)
                //避免重复搜索
                val current = toolbarViewModel.getQueryLive().value
                if (current == it) {
                    contentViewModel.updateSearchContent(current ?: "")
                }

            }
        }
    }

    /** The filter's groups and its sort order and parameters, as the quick type filter names them. */
    val filterGroups get() = filtersLiveData
    val sortBy get() = filterController

    fun openFilter() {
        // Passes FilterFragment with no second value for the page to show.
        fragmentLiveData.setValue(Pair(FilterFragment(), null))
    }

    /** Searches the results again, with the applied filter's parameter. */
    fun search() = locate(SearchResultViewModel::class.java).search(currentText)

    /**
     * Shows the text as the toolbar hint and searches it directly, not the toolbar query.
     */
    fun searchFor(text: String) {
        toolbarViewModel.getHintLive().setValue(text)
        performSearch(source = text)
    }

    fun updateToolbarText(text: String) {
        toolbarViewModel.getHintLive().setValue(text)
    }

    /**
     * A group counts as active when its selections lack the first option of its category; any
     * active group shows the drawable, while no groups or all groups on their first option show
     * the default attribute icon.
     */
    fun updateFilterIcon() {
        toolbarViewModel.getSearchIconLive().setValue(
            if (filtersLiveData.value?.any {
                    val selections = it.selectedOptions
                    !selections.contains(it.category.options[0])
                } == true) {
                R.drawable.ah6
            } else {
                R.attr.go
            }
        )
    }

    /**
     * Uses the same test as updateFilterIcon; null groups give false.
     */
    fun hasUnselectedFilter(): Boolean {
        val filterGroups = filtersLiveData.value

        return filterGroups?.any {
            val selections = it.selectedOptions
            !selections.contains(it.category.options[0])
        } == true
    }
}
