/*
 * Builds the subscriptions feed around vm.pager. A Groupie adapter shows the items of each state
 * the pager emits, and the same state decides whether the empty view or the state text shows.
 * Reaching the end of the list asks the pager for more. A tap on the state text, a reselect of the
 * Subscription tab and any SubscriptionModule event each ask for a fresh load. Every collector
 * runs in the view lifecycle scope, so each one stops when the view is destroyed.
 */
package com.altezo.official.module.subscription_impl.page

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aqn.DataBindingConfig
import binding.AppConstants
import com.altezo.official.base_impl.main_bottom.MainBottomEventBus
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.base_impl.main_bottom.TabReselectEvent
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.module.subscription_interface.SubscriptionModule
import com.tornero.altezo.official.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The subscriptions feed: the subscribed channels' cards above their latest videos, more as the
 * list is scrolled to its end. It loads again when the tab is tapped again, when a subscription
 * changes, and on a tap on its failure message.
 */
class SettingsDebugItem : MvvmFragment() {

    override fun createMainViewModel() = obtainViewModel(SubscriptionOutsideViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.c6, 145)

    override fun onPageCreate() {
        val vm = mainViewModel as SubscriptionOutsideViewModel
        val binding = dataBinding as AppConstants
        val adapter = GroupAdapter<GroupieViewHolder>()
        val list = binding.subscriptionFeedList
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list can move no further down. From
                // then on, each scroll callback calls loadMore.
                if (!view.canScrollVertically(1)) vm.pager.loadMore()
            }
        })
        // Inflates layout jh into the empty container and attaches it there at once, so the empty
        // state has its content before any state arrives.
        DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(layoutInflater, R.layout.jh, binding.subscriptionFeedEmpty, true)
        binding.subscriptionFeedState.setOnClickListener { vm.pager.load(true) }
        vm.pager.flow().onEach { state ->
            adapter.update(state.items)
            // With no items, the state text shows while loading or after an error, and the empty
            // view shows otherwise. With items, both are hidden. For example, empty with loading
            // false and error true shows the state text reading feed_error.
            val empty = state.items.isEmpty()
            binding.subscriptionFeedEmpty.visibility = if (empty && !state.loading && !state.error) View.VISIBLE else View.GONE
            binding.subscriptionFeedState.visibility = if (empty && (state.loading || state.error)) View.VISIBLE else View.GONE
            binding.subscriptionFeedState.setText(if (state.error) R.string.feed_error else R.string.sub_loading)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Only reselects of the Subscription tab pass this filter. Other tabs and other bus events
        // are dropped.
        MainBottomEventBus.events().filter { it is TabReselectEvent && it.tab() == MainTab.Subscription }
            .onEach { vm.pager.load(true) }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Any subscription event reloads from the start, whichever channel it names.
        SubscriptionModule.events().onEach { vm.pager.load(true) }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
