package com.altezo.official.module.search_impl.search.filter;

import com.altezo.official.module.search_impl.search.filter.condition.FilterCondition;
import com.altezo.official.module.search_impl.search.filter.condition.SortCondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** One group of the search filter: its options and the one chosen, its default at first. */
public class FilterGroup {

    private final FilterKind type;
    private final FilterCategory category;
    private final List<FilterCondition> conditions = new ArrayList<>();

    public FilterGroup(FilterKind type, List<FilterCondition> options) {
        this.type = type;
        this.category = new FilterCategory(options);
        conditions.add(options.get(0));
    }

    public FilterKind getType() {
        return type;
    }

    public FilterCategory getCategory() {
        return category;
    }

    /** The chosen options. */
    public List<FilterCondition> getConditions() {
        return conditions;
    }

    public Set<FilterCondition> getSelectedOptions() {
        return new LinkedHashSet<>(conditions);
    }

    /** The chosen options, or the default when none is. */
    public Set<FilterCondition> getSelectedConditions() {
        return conditions.isEmpty() ? Collections.singleton(category.getOptions().get(0)) : getSelectedOptions();
    }

    /** Chooses [set] (the default when empty), records it in [map] and the sort order in [config]. */
    public void applyConditions(Set<FilterCondition> set, Map<FilterCondition, Set<FilterCondition>> map, FilterConfig config) {
        conditions.clear();
        if (set == null || set.isEmpty()) {
            conditions.add(category.getOptions().get(0));
        } else {
            conditions.addAll(set);
        }
        map.put(category.getOptions().get(0), getSelectedOptions());
        if (conditions.get(0) instanceof SortCondition) {
            config.update((SortCondition) conditions.get(0));
        }
    }

    /** The user chose [set] in the drawer. */
    public void updateConditions(Set<FilterCondition> set, Map<FilterCondition, Set<FilterCondition>> map, FilterConfig config) {
        applyConditions(set, map, config);
    }
}
