/*
 * Binds the first tab's feed to the view model's pager through FeedListBinder, and starts a fresh
 * load only when the pager has emitted nothing yet.
 */
package com.altezo.official.module.trending_impl.trending.first

import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.page.list_business_impl.FeedListBinder
import com.tornero.altezo.official.BR
import com.tornero.altezo.official.R
import trending_binding.FragmentTrendingBinding

/** The first Trending tab's feed, from the preloaded trending data; it loads when first shown. */
class TrendingFirstFragment : MvvmFragment() {

    override fun createMainViewModel() = obtainViewModel(TrendingFirstViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_trending, BR.viewModel)

    override fun onPageCreate() {
        val binding = dataBinding as FragmentTrendingBinding
        val pager = (mainViewModel as TrendingFirstViewModel).pager
        // Read before binding, so only states the pager already replays, such as preloaded data,
        // count as loaded.
        val loaded = pager.flow().replayCache.isNotEmpty()
        FeedListBinder.bind(this, binding.list, binding.stateText, pager)
        // With an empty replay cache the page loads from the start; otherwise the replayed state
        // is kept.
        if (!loaded) pager.load(true)
    }
}
