/*
 * Quick-filter dialog that picks one value from the "Type" filter group and runs a search with it
 * straight away. Its items come from defaults when it is built. dispose makes sure the shared
 * filter groups exist and restores the selection from the Type group. A tap in bindItem replaces
 * that group's condition and builds a key from all conditions in every group. It looks the key up
 * in the sort map to get the search text, then starts the search and logs the event.
 */
package com.altezo.official.module.search_impl.search.filter.little

import android.view.View
import androidx.lifecycle.MutableLiveData
import exception.FilterParamException
import util.joinWith
import logging.AppLogger
import analytics.EventLogger
import com.altezo.official.base_impl.base.dialogPage.DialogPage
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.search_impl.search.SearchViewModel
import com.altezo.official.module.search_impl.search.filter.FilterKind
import com.altezo.official.module.search_impl.search.filter.FilterListFactory
import com.altezo.official.module.search_impl.search.filter.condition.SelectableCondition
import com.altezo.official.page.for_add_frame.AddFrameBinder

class SearchLittleFilterViewModel : PageViewModel(), DialogPage, AddFrameBinder<LittleFilterItem> {

    private val filterVisibleLiveData = MutableLiveData<Boolean>()
    private val filterEnabledLiveData = MutableLiveData<Boolean>()
    private val defaults = LittleDefaults()

    private val filterListHelper = FilterListFactory()

    override val filterListLiveData = MutableLiveData<List<LittleFilterItem>>()
    override val selectedSetLiveData = MutableLiveData<Set<LittleFilterItem>>()

    val searchViewModel  by lazy {
        getViewModel(SearchViewModel::class.java)
    }
    /**
     * Both groups and sort settings live in SearchViewModel, so changes made here are seen by the
     * rest of the search page.
     */
    val groupList by lazy { searchViewModel.filterGroups }
    val sortBy by lazy { searchViewModel.sortBy }

    init {
        // The list is filled at construction, before any group data is known.
        filterListLiveData.value  = defaults.createItems()
    }

    override val visibleLiveData: MutableLiveData<Boolean>
        get() = filterVisibleLiveData
    override val enabledLiveData: MutableLiveData<Boolean>
        get() = filterEnabledLiveData
    /**
     * Reads and writes go straight through to the search view model's text, with no copy kept
     * here.
     */
    var filterParam: String
        get() = searchViewModel.currentText
        set(value) {
            searchViewModel.setSearchText(value)
        }

    override fun dispose() {
        super.dispose()
        // Builds default groups only when no page has created them yet, so existing user choices
        // are kept.
        if (groupList.value==null) {
            groupList.value = filterListHelper.createGroups()
        }
        // Only conditions that are SelectableCondition become selected items; others in the group
        // are dropped.
        selectedSetLiveData.value = groupList.value?.find {
            it.type == FilterKind.Type
        }?.conditions?.filterIsInstance(SelectableCondition::class.java)?.map {
            LittleFilterItem(it)
        }?.toSet()
    }
    fun resetFilter() {
        enabledLiveData.value = true
    }

    override fun bindItem(
        view: View,
        item: LittleFilterItem?,
    ) {
        // The dialog is marked visible even when the tapped item has no condition and the method
        // returns next.
        visibleLiveData.value = true
        if (item?.condition == null) return
        val it = item.condition
        selectedSetLiveData.value = setOf(item)
        // The Type group keeps exactly one condition, the tapped one.
        groupList.value?.find { it.type == FilterKind.Type }?.conditions?.run {
            clear()
            add(it)
        }
        //查询
        groupList.value?.flatMap { it.conditions }?.toSet()?.run {
            // Keys are sorted by their numeric value before joining, so the same set of conditions
            // always yields the same lookup key whatever order the groups list them in.
            val key = map{ it.key }.sortedBy { it.toInt() }.map{ "${it}" }.joinWith("_")
            // A key missing from the map gives an empty search text; it is reported, but the
            // search below still runs with it.
            filterParam = sortBy.getMap()[key].orEmpty()
            if (filterParam.isNullOrBlank()) {
                AppLogger.report(
                    FilterParamException(
                        "filterParam : $filterParam," +
                                "key : $key,sortByFID : ${sortBy.getSortOrder().name}, mapSize : ${sortBy.getMap().size}"
                    )
                )
            }
            searchViewModel.search()
            searchViewModel.updateFilterIcon()
            // The logged filter list is the string form of the whole condition set.
            EventLogger.log(
                EventLogger.type("little_filter"),
                EventLogger.action("apply"),
                "filter_list" to toString(),
            )

        }

    }

}
