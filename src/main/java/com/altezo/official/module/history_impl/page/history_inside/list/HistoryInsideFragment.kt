/*
 * The account's history page, driven by HistoryInsideListViewModel. Its pager's result flow fills
 * the list, and the list's scroll callback asks for the next page. The option sheet and the clear
 * dialog are shown as child fragments, so both reach this page's view models through
 * requireParentFragment. The sheet calls back into openClearHistory through ClearHistoryHost.
 */
package com.altezo.official.module.history_impl.page.history_inside.list

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.PageFragment
import com.altezo.official.module.history_impl.page.history_inside.clear_history.ClearHistoryPage
import com.altezo.official.module.history_impl.page.history_inside.option.HistoryInsideOptionPage
import com.altezo.official.util.showGroups
import com.tornero.altezo.official.R
import header.bindPageHeader
import historyitem.HistoryEmptyItem
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The account's watch history, a page over the main screen: searched, paged as it is scrolled,
 * each video's menu removes it; the header's menu offers clearing the history and pausing it.
 */
class HistoryInsideFragment : PageFragment(), HistoryInsideOptionPage.ClearHistoryHost {

    /**
     * Casts the base view model, and createMainViewModel guarantees the type.
     */
    private val page get() = vm as HistoryInsideListViewModel

    override fun createMainViewModel() = obtainViewModel(HistoryInsideListViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_history_inside_list, 145)

    override fun onPageCreate() {
        val root = requireView()
        root.bindPageHeader(viewLifecycleOwner, page.viewState) { parentFragmentManager.popBackStack() }
        // Shown in childFragmentManager so the sheet's parentFragment is this page, which it needs
        // for its ClearHistoryHost callback.
        page.refreshCallback = { HistoryInsideOptionPage().show(emptyList(), childFragmentManager) }
        // A click on an item reloads the pager from the start.
        page.itemClickListener = { page.pager.refresh(false) }
        val adapter = root.findViewById<RecyclerView>(R.id.history_list).showGroups { page.pager.loadMore() }
        // The empty item appears only once loading has ended with no items, and collection stops
        // when the view's lifecycle ends.
        page.resultFlow.onEach { state ->
            adapter.update(if (!state.loading && state.items.isEmpty()) listOf(HistoryEmptyItem("")) else state.items)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun openClearHistory() {
        // The list's prevPage becomes the dialog's clear option.
        ClearHistoryPage.create(page.prevPage).show(emptyList(), childFragmentManager)
    }
}
