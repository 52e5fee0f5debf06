/*
 * Drives the filter drawer of the search page. The group list, filter controller and selection map
 * all come lazily from the shared SearchViewModel. dispose seeds default groups if needed and
 * refreshes them. Apply and reset both end in submitFilters, which turns the selected condition
 * ids into a key and looks up the filter parameter in the controller's map. It writes that
 * parameter into the search text, reruns the search and then calls the given logging action.
 * drawerState is switched between the applyEnabled and resetEnabled LiveData objects rather than
 * being given a value.
 */
package com.altezo.official.module.search_impl.search.filter

import androidx.core.view.GravityCompat
import androidx.databinding.ObservableInt
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import analytics.EventLogger
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.search_impl.search.SearchViewModel
import com.altezo.official.module.search_impl.search.filter.condition.FilterCondition
import com.altezo.official.page.for_add_frame.AddFrameBinder
import com.tornero.altezo.official.R
import exception.FilterParamException
import logging.AppLogger
import auw.ListJoiner

class SearchFilterViewModel : PageViewModel(), AddFrameBinder<FilterGroup>, FilterDrawerContract {

    override var drawerLayout: DrawerLayout? = null

    override val applyEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    override val resetEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    // Factory for creating filter lists
    private val listFactory = FilterListFactory()

    /**
     * This starts as the same object as resetEnabled, not as a copy of its value.
     */
    override var drawerState: MutableLiveData<Boolean> = resetEnabled

    override val selectedItems: MutableLiveData<Set<FilterGroup>> = MutableLiveData()

    val conditionSets = MutableLiveData<Set<FilterCondition>>()

    val sortOrder = ObservableInt(R.attr.pv)

    val iconAttr = R.attr.cd

    val searchModel: SearchViewModel by lazy {
        findViewModel(SearchViewModel::class.java)
    }

    val resetSignal = MutableLiveData<Unit>()

    val applySignal = MutableLiveData<Unit>()

    /**
     * This has no backing field: reads return SearchViewModel.currentText and writes go through
     * setSearchText.
     */
    override var filterParam: String
        get() = searchModel.currentText
        set(value) {
            searchModel.setSearchText(value)
        }

    /**
     * This is captured on first access, so both view models work on the same list LiveData.
     */
    override val itemList: MutableLiveData<List<FilterGroup>> by lazy {
        searchModel.filtersLiveData
    }

    override val sortOption: FilterConfig by lazy {
        searchModel.filterController
    }

    override val conditionMap: Map<FilterCondition, Set<FilterCondition>> by lazy {
        searchModel.filterSelections
    }
    val maxItems = 20

    override fun dispose() {
        // An existing list is kept, so selections made earlier survive.
        if (itemList.value == null) {
            itemList.setValue(listFactory.create())
        }
        refreshItems()
    }

    fun refreshItems() {
        // Each group reapplies its currently selected conditions against the shared selection map
        // and controller.
        itemList.value?.forEach { group ->
            group.applyConditions(group.getSelectedConditions(), conditionMap, sortOption)
        }

        // This is emitted even when the list is null.
        applySignal.setValue(Unit)
        collectSelectedConditions()
    }

    fun collectSelectedConditions() {
        // When the list is null, conditionSets is set to null. Otherwise conditions from all
        // groups are merged and duplicates dropped.
        val conditions = itemList.value
            ?.map { it.getConditions() }
            ?.flatten()
            ?.toMutableSet()
        conditionSets.setValue(conditions)
    }

    fun closeDrawer() {
        drawerState = resetEnabled
        drawerLayout?.closeDrawer(GravityCompat.END)
    }

    fun resetFilters() {
        // This replaces the list with fresh factory groups before refreshing and submitting.
        itemList.setValue(listFactory.create())
        refreshItems()
        submitFilters(ResetLogAction)
    }

    fun applyFilters() {
        resetSignal.setValue(Unit)
        submitFilters(ApplyLogAction)
        // Done after submitFilters, so the search has already started when the drawer closes.
        drawerState = applyEnabled
        drawerLayout?.closeDrawer(GravityCompat.END)
    }

    // Builds the key from the sorted ids of the selected conditions, looks up its filter param and reruns the search
    fun submitFilters(logCall: (Set<FilterCondition>) -> Unit) {
        // With no list, nothing is searched or logged.
        itemList.value?.let { filters ->
            val conditions = filters.map { it.getSelectedConditions() }
                .flatten()
                .toSet()
            // Sorting makes the key independent of selection order. For example, ids {12, 3, 7}
            // become [3, 7, 12] and the key "3_7_12".
            val sortByFID: List<Int> = conditions.map { it.getId() }.sortedWith(FilterIdComparator())
            val key = ListJoiner.join(sortByFID.map { it.toString() }, "_")
            val map = sortOption.getMap()
            val filterParam = map[key]
            // An unknown key writes an empty string into the search text. The failure is logged,
            // but the search still runs.
            this.filterParam = filterParam ?: ""
            if (this.filterParam.isNullOrBlank()) {
                AppLogger.log(
                    FilterParamException(
                        "filterParam : ${this.filterParam},key : $key,sortByFID : ${sortOption.getSortOrder().name}, mapSize : ${sortOption.getMap().size}"
                    )
                )
            }
            searchModel.search()
            searchModel.updateFilterIcon()
            // This receives every selected condition, after the search has been started.
            logCall(conditions)
        }
    }

    /**
     * Logs the selected conditions as a string.
     */
    private object ApplyLogAction : (Set<FilterCondition>) -> Unit {

        override fun invoke(filters: Set<FilterCondition>) {
            EventLogger.logEvent(
                EventLogger.category("filter"),
                EventLogger.action("apply"),
                Pair("filter_list", filters.toString())
            )
        }

    }

    /**
     * Logs only the action; the conditions it receives are ignored.
     */
    private object ResetLogAction : (Set<FilterCondition>) -> Unit {

        override fun invoke(filters: Set<FilterCondition>) {
            EventLogger.logEvent(
                EventLogger.category("filter"),
                EventLogger.action("reset")
            )
        }

    }

    class FilterIdComparator : Comparator<Int> {

        /**
         * compareValues gives ascending natural order, the same as sorted().
         */
        override fun compare(o1: Int?, o2: Int?): Int {
            // never null
            return compareValues(o1, o2)
        }

    }

}
