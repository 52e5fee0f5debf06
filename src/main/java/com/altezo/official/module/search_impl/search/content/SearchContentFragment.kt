/*
 * Lists the search history and suggestions from a view model held in the Search tab page's store.
 * Its pager's items replace the adapter's contents while the view lives. A removal request from
 * the view model becomes a RemoveHistoryDialog posted through dialogLiveData, and each resume
 * reloads the entries for the toolbar's current text.
 */
package com.altezo.official.module.search_impl.search.content

import alg.FragmentSearchContentBinding
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import aqn.DataBindingConfig
import com.altezo.official.module.search_impl.search.SearchChildFragment
import com.altezo.official.module.search_impl.search.content.remove_history.RemoveHistoryDialog
import com.altezo.official.page.list_business_interface.BaseGroupAdapter
import com.tornero.altezo.official.R
import com.xwray.groupie.GroupieViewHolder
import dc.DialogCover
import kotlinx.coroutines.launch

/**
 * The search history and suggestions for the text typed. Each time the page resumes it loads the
 * entries for the toolbar's text again; removing an entry asks first.
 */
class SearchContentFragment : SearchChildFragment() {

    /**
     * Taken from the shared store, so it outlives this view and is the instance the other search
     * pages see.
     */
    override fun createMainViewModel() = currentPageViewModelProvider[SearchContentViewModel::class.java]

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_search_content, 145)

    override fun onPageCreate() {
        val vm = mainViewModel as SearchContentViewModel
        val adapter = BaseGroupAdapter<GroupieViewHolder>()
        (dataBinding as FragmentSearchContentBinding).list.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            vm.getPager().flow().collect { adapter.update(it.items) }
        }
        vm.showRemoveHistoryDialogFunction = { query ->
            vm.dialogLiveData.value = RemoveHistoryDialog().apply { arguments = bundleOf("#SearchKey" to query) } to listOf(DialogCover.Cover)
        }
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // showPage resumes this page each time it is shown again, so going back from the
                // results reloads the list; a null query is passed as "".
                vm.updateSearchContent(vm.searchViewModel.toolbarViewModel.getQueryLive().value.orEmpty())
            }
        })
    }
}
