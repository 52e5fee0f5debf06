package com.altezo.official.module.search_impl.search.filter

import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import com.altezo.official.module.search_impl.search.filter.condition.FilterCondition
import com.altezo.official.module.search_impl.search.filter.condition.SortCondition
import com.tornero.altezo.official.R

/** The groups of the search filter, in the drawer's order, each with its title. */
enum class FilterKind(val title: Int) {
    UploadDate(R.string.search_filter_upload_date),
    Type(R.string.search_filter_type),
    Duration(R.string.search_filter_duration),
    Features(R.string.search_filter_features),
    SortBy(R.string.search_filter_sort_by),
}

/** A filter group's kind, as the drawer's pages name it in their arguments. */
typealias FilterType = FilterKind

/** The options of a filter group; the first is its default. */
class FilterCategory(val options: List<FilterCondition>)

/** The filter's sort order and the search parameter of each choice of conditions. */
interface FilterConfig {
    /** The parameter the site takes for each choice: keyed by the sorted condition ids joined "_". */
    fun getMap(): Map<String, String>

    fun getSortOrder(): SortCondition

    fun update(condition: SortCondition)

    fun reset()
}

/** The search page's [FilterConfig]: the sort order chosen, and the parameters of all choices. */
class FilterController : FilterConfig {

    @Volatile
    private var sortOrder = FilterListFactory.sortOptions.first()

    private val params: Map<String, String> by lazy { FilterListFactory.params() }

    override fun getMap(): Map<String, String> = params

    override fun getSortOrder(): SortCondition = sortOrder

    override fun update(condition: SortCondition) {
        sortOrder = condition
    }

    override fun reset() {
        sortOrder = FilterListFactory.sortOptions.first()
    }
}

/** The filter state the search page keeps for its drawer. */
interface FilterHost {
    val filtersLiveData: MutableLiveData<List<FilterGroup>>
    val filterSelections: MutableMap<FilterCondition, MutableSet<FilterCondition>>
    val filterController: FilterController

    /** The search parameter of the applied filter. */
    val currentText: String

    fun setSearchText(value: String)
}

/** The filter drawer: its groups, the parameter it sets, and its open and close states. */
interface FilterDrawerContract {
    var drawerLayout: DrawerLayout?
    val applyEnabled: MutableLiveData<Boolean>
    val resetEnabled: MutableLiveData<Boolean>

    /** The state the drawer was closed with: applied or not. */
    var drawerState: MutableLiveData<Boolean>
    var filterParam: String
    val itemList: MutableLiveData<List<FilterGroup>>
    val sortOption: FilterConfig
    val conditionMap: Map<FilterCondition, Set<FilterCondition>>
}
