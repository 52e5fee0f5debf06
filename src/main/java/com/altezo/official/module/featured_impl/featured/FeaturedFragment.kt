/*
 * Binds one featured tab's list to its view model's pager through FeedListBinder, then applies the
 * view model's removal events to the adapter that call returns. newInstance packs the title,
 * category params and position into the arguments the fragment is created with.
 */
package com.altezo.official.module.featured_impl.featured

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.page.list_business_impl.FeedListBinder
import com.altezo.official.page.list_business_impl.FeedListBinder.setRemoved
import com.tornero.altezo.official.BR
import com.tornero.altezo.official.R
import featured_binding.FragmentFeaturedBinding
import kotlinx.coroutines.launch

/** A featured tab: its feed of video and mix cards; removed cards show their undo. */
class FeaturedFragment : MvvmFragment() {

    override fun createMainViewModel() = obtainViewModel(FeaturedViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.pi, BR.viewModel)

    override fun onPageCreate() {
        val binding = dataBinding as FragmentFeaturedBinding
        val vm = mainViewModel as FeaturedViewModel
        val adapter = FeedListBinder.bind(this, binding.list, binding.stateText, vm.pager)
        // Launched in the view's lifecycle scope, so collection is cancelled with the view and
        // never reaches an adapter bound to a destroyed list.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only ItemRemovedEvent acts here; any other event type is ignored.
            vm.events.collect { event ->
                if (event is FeaturedViewModel.FeaturedEvent.ItemRemovedEvent) adapter.setRemoved(event.url, event.isRemoved)
            }
        }
    }

    companion object {
        fun newInstance(title: String, params: String, position: Int) = FeaturedFragment().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putString("params", params)
                putInt("position", position)
            }
        }
    }
}
