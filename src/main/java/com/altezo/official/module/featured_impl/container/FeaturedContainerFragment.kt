/*
 * Shows the featured page's sub-tab strip and one feed page per sub-tab, both driven by the
 * container view model's LiveData. The strip's visibility follows showTabLayout. Each tabList
 * value goes to TabPages with a factory that makes a FeaturedFragment for a position from that
 * list's title and params.
 */
package com.altezo.official.module.featured_impl.container

import android.view.View
import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.module.featured_impl.featured.FeaturedFragment
import com.google.android.material.tabs.TabLayout
import com.tornero.altezo.official.BR
import com.tornero.altezo.official.R
import featured_binding.FragmentFeaturedContainerBinding
import tabpages.TabPages

/** The featured page: its sub-tabs, each a featured feed, and the strip that switches them. */
class FeaturedContainerFragment : MvvmFragment() {

    override fun createMainViewModel() = obtainViewModel(FeaturedContainerViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.pd, BR.viewModel)

    override fun onPageCreate() {
        val binding = dataBinding as FragmentFeaturedContainerBinding
        val vm = mainViewModel as FeaturedContainerViewModel
        vm.showTabLayout.observe(viewLifecycleOwner) { binding.tabLayout.visibility = if (it) View.VISIBLE else View.GONE }
        // The factory captures this emission's tabs, so a position always indexes the list it was
        // shown with.
        vm.tabList.observe(viewLifecycleOwner) { tabs ->
            TabPages.show(this, binding.tabLayout, R.id.content, tabs.map { it.title }, "featured#") { position ->
                FeaturedFragment.newInstance(tabs[position].title, tabs[position].params, position)
            }
        }
        // Scrollable mode lets many sub-tabs fit in the strip without squeezing them to the screen
        // width.
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
    }
}
