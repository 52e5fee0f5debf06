/*
 * Rebuilds the tab strip through TabPages from each list trendingLiveData emits, passing the
 * titles in list order and a factory for the page at a position. The tab whose cacheKey equals
 * TabProvider.FIRST gets TrendingFirstFragment, and every other tab gets TrendingChildFragment.
 * Each page receives its tab's fields and its position in its arguments.
 */
package com.altezo.official.module.trending_impl.parent

import android.os.Bundle
import aqn.DataBindingConfig
import aqo.MainViewModel
import ann.TabProvider
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.module.trending_impl.trending.child.TrendingChildFragment
import com.altezo.official.module.trending_impl.trending.first.TrendingFirstFragment
import com.google.android.material.tabs.TabLayout
import com.tornero.altezo.official.BR
import com.tornero.altezo.official.R
import tabpages.TabPages
import trending_binding.FragmentTrendingParentBinding

/** The Trending tab's page: its first tab, then the site's categories, each a feed. */
class TrendingParentFragment : MvvmFragment() {

    override fun createMainViewModel(): MainViewModel = obtainViewModel(TrendingParentViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_trending_parent, BR.viewModel)

    override fun onPageCreate() {
        val binding = dataBinding as FragmentTrendingParentBinding
        // Scrollable mode lets a long run of categories go past the screen width instead of
        // squeezing.
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        (mainViewModel as TrendingParentViewModel).trendingLiveData.observe(viewLifecycleOwner) { tabs ->
            TabPages.show(this, binding.tabLayout, R.id.content, tabs.map { it.title }, "trending#") { position ->
                val tab = tabs[position]
                // For example, a tab whose cacheKey is TabProvider.FIRST gets the first-tab page,
                // and any other key gets a category feed.
                val page = if (tab.cacheKey == TabProvider.FIRST) TrendingFirstFragment() else TrendingChildFragment()
                page.apply {
                    arguments = Bundle().apply {
                        putString("params", tab.params)
                        putString("tabTag", tab.tabTag)
                        putString("cacheKey", tab.cacheKey)
                        // The position is the tab's index in the list handed to TabPages.
                        putInt("position", position)
                        putString("flag", tab.flag)
                    }
                }
            }
        }
    }
}
