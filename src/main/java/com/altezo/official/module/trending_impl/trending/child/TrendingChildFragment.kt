/*
 * Shows one category's feed by handing the list, the state text and the view model's pagingSource
 * to FeedListBinder.
 */
package com.altezo.official.module.trending_impl.trending.child

import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.page.list_business_impl.FeedListBinder
import com.tornero.altezo.official.BR
import com.tornero.altezo.official.R
import trending_binding.FragmentTrendingBinding

/** A Trending category's feed. */
class TrendingChildFragment : MvvmFragment() {

    override fun createMainViewModel() = obtainViewModel(TrendingChildViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_trending, BR.viewModel)

    override fun onPageCreate() {
        val binding = dataBinding as FragmentTrendingBinding
        // All loading and display are left to FeedListBinder; no load is started here, unlike the
        // first tab.
        FeedListBinder.bind(this, binding.list, binding.stateText, (mainViewModel as TrendingChildViewModel).pagingSource)
    }
}
