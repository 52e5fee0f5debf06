/*
 * Gives search pages a CommonSearchViewModel from the current page provider. It fails when that
 * provider is not a ColorCycleDrawable.SearchModuleViewModelProvider.
 */
package com.altezo.official.module.search_impl

import androidx.lifecycle.ViewModelProvider
import com.altezo.official.base_impl.mvvm.PageViewModel

open class SearchPageViewModel : PageViewModel() {

    /**
     * Resolved on first access. If the provider check throws, lazy tries again on the next access.
     */
    val searchViewModel by lazy { requireSearchProvider()[CommonSearchViewModel::class.java] }

    private fun requireSearchProvider(): ViewModelProvider {
        val holder = currentPageProvider
        if (holder !is ColorCycleDrawable.SearchModuleViewModelProvider) {
            throw Exception("SearchPageViewModel's currentProvider must be SearchModuleViewModelProvider")
        }
        return currentPageProvider
    }
}
