/*
 * Lists search results through a Groupie adapter fed by the view model's pagedLoader. A scroll
 * listener asks for more near the end of the list. Each state from the loader's flow replaces the
 * items and sets the loading and empty views, so the list, spinner and empty text all come from
 * one state.
 */
package com.altezo.official.module.search_impl.search.result

import alg.FragmentSearchResultBinding
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aqn.DataBindingConfig
import com.altezo.official.module.search_impl.search.SearchChildFragment
import com.altezo.official.module.search_impl.search.result.page.all.SearchResultViewModel
import com.altezo.official.page.list_business_interface.BaseGroupAdapter
import com.tornero.altezo.official.R
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.launch

/** The results of the query searched, a page at a time: the next one loads near the end of the list. */
class SearchResultFragment : SearchChildFragment() {

    /**
     * This is shared with the quick type filter page through currentPageViewModelProvider rather
     * than scoped to this fragment.
     */
    override fun createMainViewModel() = currentPageViewModelProvider[SearchResultViewModel::class.java]

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_search_result, 145)

    override fun onPageCreate() {
        val vm = mainViewModel as SearchResultViewModel
        val binding = dataBinding as FragmentSearchResultBinding
        val adapter = BaseGroupAdapter<GroupieViewHolder>()
        val layoutManager = LinearLayoutManager(requireContext())
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // With 20 items this fires once position 18 is visible, and again on every scroll
                // event after that; repeat calls are left to loadMore. With no items, -1 >= -2
                // also passes.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 2) vm.pagedLoader.loadMore()
            }
        })
        // Collection stops when the view is destroyed, so a flow that outlives the view never
        // touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.pagedLoader.flow().collect { state ->
                adapter.update(state.items)
                binding.loading.visibility = if (state.loading) View.VISIBLE else View.GONE
                // Empty text shows only when nothing is loading and the list is empty, so the
                // first load shows just the spinner.
                binding.empty.visibility = if (!state.loading && state.items.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
