/*
 * Draws the Home page's top tab strip from the home view model's tabs and shows the chosen tab's
 * page in home_content. Each emission replaces every strip view and reselects the remembered
 * index, clamped to the new list. select marks one view as selected and asks TabPages to switch to
 * the page tagged with the prefix plus the tab key, using pageOf as the factory.
 */
package com.altezo.official.module.featured_impl.home

import androidx.fragment.app.Fragment
import aqn.DataBindingConfig
import bindings.FragmentHomeBinding
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.module.featured_impl.container.FeaturedContainerFragment
import com.altezo.official.module.featured_impl.featured.FeaturedFragment
import com.altezo.official.module.video_insert_impl.live_tab.LiveTabFragment
import com.altezo.official.multipack.tab.TopTabCustomView
import com.tornero.altezo.official.BR
import com.tornero.altezo.official.R
import hometab.HomeTabEntity
import tabpages.TabPages

/**
 * The Home tab's page: the top strip of the site's tabs (Featured, Live and the categories) and
 * the selected tab's page below it.
 */
class FeaturedHomeFragment : MvvmFragment() {

    /**
     * Index of the last chosen tab, kept across emissions so a refreshed list keeps its position;
     * for example, index 4 with a new 3-tab list selects 2.
     */
    private var selected = 0

    override fun createMainViewModel() = obtainViewModel(HomeViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_home, BR.viewModel)

    override fun onPageCreate() {
        val binding = dataBinding as FragmentHomeBinding
        (mainViewModel as HomeViewModel).tabs.observe(viewLifecycleOwner) { tabs ->
            binding.topTabs.removeAllViews()
            tabs.forEachIndexed { index, tab ->
                val view = TopTabCustomView(requireContext(), homeTabEntity = tab)
                view.setOnClickListener { select(binding, tabs, index) }
                binding.topTabs.addView(view)
            }
            // An empty list leaves the strip empty and switches no page.
            if (tabs.isNotEmpty()) select(binding, tabs, selected.coerceAtMost(tabs.size - 1))
        }
    }

    private fun select(binding: FragmentHomeBinding, tabs: List<HomeTabEntity>, index: Int) {
        selected = index
        // The cast assumes every child of topTabs is a TopTabCustomView, as the observer adds only
        // those.
        for (i in 0 until binding.topTabs.childCount) (binding.topTabs.getChildAt(i) as TopTabCustomView).setSelectedState(i == index)
        val tab = tabs[index]
        TabPages.switchTo(this, R.id.home_content, PREFIX, PREFIX + tab.key) { pageOf(tab, index) }
    }

    /**
     * Any type other than featured or live becomes a single feed page for the tab's title and
     * params.
     */
    private fun pageOf(tab: HomeTabEntity, position: Int): Fragment = when (tab.type) {
        HomeTabEntity.TYPE_FEATURED -> FeaturedContainerFragment()
        HomeTabEntity.TYPE_LIVE -> LiveTabFragment.newInstance(tab.url)
        else -> FeaturedFragment.newInstance(tab.title, tab.params, position)
    }

    private companion object {
        const val PREFIX = "home#"
    }
}
