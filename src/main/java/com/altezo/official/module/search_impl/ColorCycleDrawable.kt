package com.altezo.official.module.search_impl

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.altezo.official.base_impl.mvvm.PageViewModelContract

/** The view models the Search tab's pages share. */
object ColorCycleDrawable {

    /**
     * Keeps the search pages' view models in one store, the Search tab page's, so the toolbar,
     * history, filter and results pages see the same state; a page view model it makes finds the
     * others through it.
     */
    class SearchModuleViewModelProvider private constructor(page: Fragment, private val maker: Maker) :
        ViewModelProvider(page.viewModelStore, maker) {

        constructor(page: Fragment) : this(page, Maker(page))

        init {
            maker.provider = this
        }

        private class Maker(private val page: Fragment) : ViewModelProvider.Factory {
            lateinit var provider: ViewModelProvider

            override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance().also {
                if (it is PageViewModelContract) {
                    it.currentPageProvider = provider
                    it.activityProvider = ViewModelProvider(page.requireActivity())
                    it.parentPageProvider = it.activityProvider
                }
            }
        }
    }
}
