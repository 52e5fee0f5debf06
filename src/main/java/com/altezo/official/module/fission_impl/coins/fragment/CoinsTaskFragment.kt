/*
 * The Task tab: MvvmFragment creates `CoinsTaskViewModel` and the binding, and `onPageCreate`
 * wires them to a vertical list. Each new item list first has its header items' refresh action set
 * to the ViewModel's reload, and is then diffed into the adapter. Changes of the coin tasks or the
 * session, and every `refreshEvents` emission, rebind all rows. The activity-scoped
 * `CoinsViewModel` can ask for a scroll to the task list, which jumps to the last item; with an
 * empty list, itemCount 0 gives -1, which maxOf raises to 0.
 */
package com.altezo.official.module.fission_impl.coins.fragment

import afy.FragmentCoinsTaskBinding
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import aqn.DataBindingConfig
import aqo.MainViewModel
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.module.fission_impl.coins.viewmodel.CoinsTaskViewModel
import com.altezo.official.module.fission_impl.coins.viewmodel.CoinsViewModel
import com.altezo.official.page.list_business_interface.BaseGroupAdapter
import com.tornero.altezo.official.R
import com.xwray.groupie.GroupieViewHolder
import items.CoinsHeaderItem
import kotlinx.coroutines.launch
import repository.CoinRepository
import repository.SessionHolder

/** The coins center's Task tab: header, notice, check-in card and the task list. */
class CoinsTaskFragment : MvvmFragment() {

    override fun createMainViewModel(): MainViewModel = obtainViewModel(CoinsTaskViewModel::class.java)

    /**
     * Pairs the Task layout with binding variable 145, through which the base class sets the
     * ViewModel.
     */
    override fun createDataBindingConfig() = DataBindingConfig(R.layout.qn, 145)

    override fun onPageCreate() {
        val vm = vm as CoinsTaskViewModel
        val binding = dataBinding as FragmentCoinsTaskBinding
        val adapter = BaseGroupAdapter<GroupieViewHolder>()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Observed with the view's lifecycle; each emission replaces the whole item list.
        vm.getTasks().observe(viewLifecycleOwner) { items ->
            items.filterIsInstance<CoinsHeaderItem>().forEach { it.onRefresh = vm::refreshCoinsData }
            // The headers get their refresh action before the update, so a header is never shown
            // without it.
            adapter.update(items)
        }
        // The rows show the account and tasks as last loaded: they are bound again when those change.
        CoinRepository.coinTasks().asLiveData().observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        // Account-dependent rows are redrawn on every session emission.
        SessionHolder.session().asLiveData().observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        // Collected only while the view exists; each event redraws every row without changing the
        // list.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.refreshEvents.collect { adapter.notifyDataSetChanged() }
        }
        // The coins center asks to scroll to the task list (sub_page_index task_list).
        getSharedViewModel(CoinsViewModel::class.java).scrollToTaskList().observe(viewLifecycleOwner) { scroll ->
            if (scroll == true) binding.recyclerView.scrollToPosition(maxOf(0, adapter.itemCount - 1))
        }
    }
}
