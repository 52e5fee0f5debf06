package com.altezo.official.module.search_impl.search.filter.little

import com.altezo.official.module.search_impl.search.filter.FilterListFactory
import com.altezo.official.module.search_impl.search.filter.condition.SelectableCondition

/** A chip of the quick type filter: an option of the Type group. */
data class LittleFilterItem(val condition: SelectableCondition?)

/** The quick type filter's chips: the Type group's options. */
class LittleDefaults {
    fun createItems(): List<LittleFilterItem> = FilterListFactory.typeOptions.filterIsInstance<SelectableCondition>().map { LittleFilterItem(it) }
}
