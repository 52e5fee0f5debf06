/*
 * Shows one filter group's options as chips in a list, rebuilt from scratch whenever the view
 * model's option list or its chosen set changes. Both observers call the same show method, so
 * either change redraws every chip with its current selection and mode. Taps go back to the view
 * model's bindItem, and any redraw follows only from the LiveData it changes.
 */
package com.altezo.official.module.search_impl.search.filter.condition

import alg.FragmentFilterConditionBinding
import alg.LayoutFilterConditionItemBinding
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import aqn.DataBindingConfig
import com.altezo.official.module.search_impl.search.SearchChildFragment
import com.altezo.official.module.search_impl.search.filter.FilterType
import com.tornero.altezo.official.R

/** One filter group's options (argument "search_type_key": the group): the chosen one marked, the unavailable ones greyed. */
class FilterConditionFragment : SearchChildFragment() {

    /**
     * The view model is scoped to this fragment, so each group page gets its own, unlike the quick
     * filter and results pages, which use currentPageViewModelProvider.
     */
    override fun createMainViewModel() = ViewModelProvider(this)[FilterConditionViewModel::class.java]

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_filter_condition, 145)

    override fun onPageCreate() {
        // Either LiveData may emit first; show reads both values through orEmpty, so a missing one
        // just yields no chips or no selection.
        val vm = mainViewModel as FilterConditionViewModel
        vm.filterListLiveData.observe(viewLifecycleOwner) { show(vm) }
        vm.selectedSetLiveData.observe(viewLifecycleOwner) { show(vm) }
    }

    private fun show(vm: FilterConditionViewModel) {
        val list = (dataBinding as FragmentFilterConditionBinding).list
        // Chips are inflated with attach true on every call, so without this they would pile up on
        // each update.
        list.removeAllViews()
        val chosen = vm.selectedSetLiveData.value.orEmpty()
        vm.filterListLiveData.value.orEmpty().forEach { item ->
            val chip = DataBindingUtil.inflate<LayoutFilterConditionItemBinding>(layoutInflater, R.layout.layout_filter_condition_item, list, true).text
            chip.setText(item.condition.title)
            // Membership uses the set's equality, so for ShareMyselfDataSource items only the
            // condition counts and the mode does not.
            chip.isSelected = item in chosen
            chip.isEnabled = item.mode == ItemMode.Normal
            // Selected wins over disabled: a chosen option that is now disabled still gets
            // search_white text, while the chip itself reports isEnabled false.
            chip.setTextColor(ContextCompat.getColor(chip.context, when {
                chip.isSelected -> R.color.search_white
                chip.isEnabled -> R.color.feed_text_primary
                else -> R.color.search_chip_text_disabled
            }))
            chip.setOnClickListener { vm.bindItem(it, item) }
        }
    }

    companion object {
        /**
         * The group travels under "search_type_key" as an enum, which a Bundle stores as
         * Serializable; readers must use the same key.
         */
        fun newInstance(type: FilterType) = FilterConditionFragment().apply { arguments = bundleOf("search_type_key" to type) }
    }
}
