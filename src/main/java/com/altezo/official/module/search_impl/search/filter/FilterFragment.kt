/*
 * Builds the filter drawer from the shared filter view model's groups: one inflated row per group,
 * each hosting a FilterConditionFragment. The view model is handed the Search tab page's drawer.
 */
package com.altezo.official.module.search_impl.search.filter

import alg.FragmentSearchFilterBinding
import alg.LayoutFilterItemBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import aqn.DataBindingConfig
import com.altezo.official.module.search_impl.search.SearchChildFragment
import com.altezo.official.module.search_impl.search.filter.condition.FilterConditionFragment
import com.altezo.official.module.search_impl.search.searchPage
import com.tornero.altezo.official.R

/** The filter drawer: each group with its options, then reset and apply. */
class FilterFragment : SearchChildFragment() {

    override fun createMainViewModel() = currentPageViewModelProvider[SearchFilterViewModel::class.java]

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_search_filter, 145)

    override fun onPageCreate() {
        val vm = mainViewModel as SearchFilterViewModel
        vm.drawerLayout = (searchPage().dataBinding as alg.AppConstants).drawer
        val groups = (dataBinding as FragmentSearchFilterBinding).groups
        val transaction = childFragmentManager.beginTransaction()
        // Pages left from an earlier view are removed in the same transaction, since their
        // containers' generated ids do not match the new rows.
        childFragmentManager.fragments.forEach { transaction.remove(it) }
        vm.itemList.value.orEmpty().forEach { group ->
            val row = DataBindingUtil.inflate<LayoutFilterItemBinding>(layoutInflater, R.layout.layout_filter_item, groups, true)
            row.title.setText(group.type.title)
            // Each row's container gets a fresh id so every condition page is added to its own
            // row.
            row.conditions.id = View.generateViewId()
            transaction.add(row.conditions.id, FilterConditionFragment.newInstance(group.type))
        }
        // Runs the adds and removals at once rather than queuing them.
        transaction.commitNow()
    }
}
