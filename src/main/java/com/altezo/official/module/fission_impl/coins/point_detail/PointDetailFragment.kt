/*
 * Lists coin history under two tabs, gained and redeemed, each paged by its own view model's
 * loader into one shared adapter. Showing a tab points the scroll listener at that tab's loader
 * and disables that tab's button. It also cancels the previous collection, collects the new
 * loader's pages into the adapter and refreshes it. The starting tab is the one last passed to
 * setDefaultTab, read once when the page is created.
 */
package com.altezo.official.module.fission_impl.coins.point_detail

import afy.FragmentPointDetailBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aqn.DataBindingConfig
import aqo.MainViewModel
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.page.list_business_interface.BaseGroupAdapter
import com.tornero.altezo.official.R
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import paging.PagedLoader
import com.xwray.groupie.Item

/** The coin history: coins gained (tab 0) and redeemed (tab 1), 10 a page, more on scrolling to the end. */
class PointDetailFragment : MvvmFragment() {

    private var defaultTab = 0

    fun setDefaultTab(tab: Int) {
        defaultTab = tab
    }

    override fun createMainViewModel(): MainViewModel = obtainViewModel(PointGainViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.cw, 145)

    override fun onPageCreate() {
        val binding = dataBinding as FragmentPointDetailBinding
        val adapter = BaseGroupAdapter<GroupieViewHolder>()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        var loader: PagedLoader<Item>? = null
        var job: Job? = null
        fun show(tab: Int) {
            // Tab 0 reads the page's main view model; any other value gets the redeem view model,
            // gives it the fragment arguments and starts it before its pages are read.
            val next = if (tab == 0) (vm as PointGainViewModel).pageState else obtainViewModel(PointRedeemViewModel::class.java).also {
                it.bundleLiveData.value = arguments
                it.onRealCreate()
            }.pageState
            loader = next
            // The tab on screen is disabled, so a second tap on it does nothing; showing tab 1
            // leaves only Gained clickable.
            binding.tabGained.isEnabled = tab != 0
            binding.tabRedeemed.isEnabled = tab == 0
            // Cancelling the old collection keeps the previous tab's pages from overwriting the
            // adapter after the switch.
            job?.cancel()
            job = viewLifecycleOwner.lifecycleScope.launch { next.flow().collect { adapter.update(it.items) } }
            next.refresh(false)
        }
        binding.tabGained.setOnClickListener { show(0) }
        binding.tabRedeemed.setOnClickListener { show(1) }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) turns false once the end of the list is visible, so more
                // is asked for only at the bottom, and only while the loader reports more.
                if (!recyclerView.canScrollVertically(1)) loader?.takeIf { it.hasMore() }?.loadMore()
            }
        })
        show(defaultTab)
    }
}
