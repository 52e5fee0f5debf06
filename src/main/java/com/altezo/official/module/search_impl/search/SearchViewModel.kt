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
import com.altezo.official.module.search_impl.search.filter.condition.FilterCondition
import com.altezo.official.module.search_impl.search.toolbar.SearchToolbarViewModel
import com.altezo.official.mvvm.LiveDataBinder
import com.tornero.altezo.official.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SearchViewModel : SearchPageViewModel() {


    /**
     *tab页面集合，在此处定义
     */
    val fragmentClasses: List<Class<out Fragment>> =
        listOf(BaseAdItem.searchFragment, BaseAdItem.suggestFragment)

    val queryLiveData: MutableLiveData<String> = MutableLiveData<String>(BaseAdItem.defaultQuery)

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

    override fun setSearchText(value: String) {
        textLiveData.u(value)
        currentText = value
    }

    fun showLoading() {
        toggleLiveData.nq(true)
    }

    /**
     * source takes precedence over the toolbar query; searchFor passes its text with no view, so
     * that path never reaches the intercept check.
     */
    fun performSearch(v: View? = null, source: String? = null) {
        val query = source ?: toolbarViewModel.queryLive.ug()

        // Blank or missing queries stop here, before interception, history saving or any event.
        if (query.isNullOrBlank()) return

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

        toolbarViewModel.keyboardRequest.nq(false)

        contentViewModel.saveHistory(query)

        searchViewModel.events.tryEmit(
            ShareLinkHandler(
                query
            )
        )
    }

    override fun dispose() {

        // The filter reset runs on a background dispatcher; the icon update below does not wait
        // for it.
        viewModelScope.launch(Dispatchers.Default) {
            filterController.reset()
        }
        updateFilterIcon()

        // Every search event's query is copied into queryLiveData until viewModelScope is
        // cancelled.
        searchViewModel.events.onEach {
            queryLiveData.nq(it.query)
        }.flowOn(
            Dispatchers.Main
        ).launchIn(viewModelScope)
    }

    override fun initData() {
        LiveDataBinder.bindObserver(getLifecycleOwner(), toolbarViewModel.queryLive) {
            viewModelScope.launch {
                // Waits 500 ms and searches only if the query is unchanged, so typing several
                // characters within that window runs one search.
                delay(500)
                //避免重复搜索
                val current = toolbarViewModel.queryLive.ug()
                if (current == it) {
                    contentViewModel.search3(current ?: "")
                }

            }
        }
    }

    fun openFilter() {
        fragmentLiveData.nq(Pair(FilterFragment(), null))
    }

    fun searchFor(text: String) {
        toolbarViewModel.hintLive.nq(text)
        performSearch(source = text)
    }

    fun updateToolbarText(text: String) {
        toolbarViewModel.hintLive.nq(text)
    }

    fun updateFilterIcon() {
        toolbarViewModel.searchIconLive.nq(
            if (filtersLiveData.ug()?.any {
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
     * Same rule as updateFilterIcon; returns false while no filter groups are set.
     */
    fun hasUnselectedFilter(): Boolean {
        val filterGroups = filtersLiveData.ug()

        return filterGroups?.any {
            val selections = it.selectedOptions
            !selections.contains(it.category.options[0])
        } == true
    }
}
