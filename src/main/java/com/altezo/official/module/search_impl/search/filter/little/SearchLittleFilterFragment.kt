/*
 * Shows the quick type filter's chips and keeps their selection in step with a view model shared
 * through currentPageViewModelProvider. A new item list rebuilds every chip. A selection change
 * only updates the existing chips, matching child index to list index. The whole strip hides when
 * the visibility LiveData holds false.
 */
package com.altezo.official.module.search_impl.search.filter.little

import alg.FragmentSearchLittleFilterBinding
import alg.LayoutLittleFilterItemBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import aqn.DataBindingConfig
import com.altezo.official.module.search_impl.search.SearchChildFragment
import com.tornero.altezo.official.R

/** The quick type filter above the search results: a chip for each type; a tap searches with it. */
class SearchLittleFilterFragment : SearchChildFragment() {

    override fun createMainViewModel() = currentPageViewModelProvider[SearchLittleFilterViewModel::class.java]

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_search_little_filter, 145)

    override fun onPageCreate() {
        val vm = mainViewModel as SearchLittleFilterViewModel
        val binding = dataBinding as FragmentSearchLittleFilterBinding
        // Only an explicit false hides the strip; null or true leaves it visible.
        vm.visibleLiveData.observe(viewLifecycleOwner) { binding.root.visibility = if (it == false) View.GONE else View.VISIBLE }
        vm.filterListLiveData.observe(viewLifecycleOwner) { items ->
            binding.items.removeAllViews()
            items.forEach { item ->
                val chip = DataBindingUtil.inflate<LayoutLittleFilterItemBinding>(layoutInflater, R.layout.layout_little_filter_item, binding.items, true)
                item.condition?.let { chip.title.setText(it.title) }
                // Selection is set at inflation too, because the selection observer may have run
                // before these chips existed.
                chip.title.isSelected = vm.selectedSetLiveData.value.orEmpty().contains(item)
                chip.title.setOnClickListener { vm.bindItem(it, item) }
            }
        }
        vm.selectedSetLiveData.observe(viewLifecycleOwner) { selected ->
            vm.filterListLiveData.value.orEmpty().forEachIndexed { index, item ->
                binding.items.getChildAt(index)?.isSelected = item in selected.orEmpty()
            }
        }
    }
}
