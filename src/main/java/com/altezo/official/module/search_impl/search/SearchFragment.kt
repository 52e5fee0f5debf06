package com.altezo.official.module.search_impl.search

import alg.AppConstants
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.module.search_impl.ColorCycleDrawable
import com.tornero.altezo.official.R

/**
 * The Search tab's page: the search toolbar above the history and suggestions while the query is
 * edited, or the results once it is searched, and the filter drawer at the end. The view models
 * of its pages live in its store.
 */
class SearchFragment : MvvmFragment() {

    val searchProvider by lazy { ColorCycleDrawable.SearchModuleViewModelProvider(this) }

    override val currentPageViewModelProvider: ViewModelProvider get() = searchProvider

    override fun createMainViewModel() = searchProvider[SearchViewModel::class.java]

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_search, 145)

    override fun onPageCreate() {
        val vm = mainViewModel as SearchViewModel
        val binding = dataBinding as AppConstants
        lifecycle.addObserver(vm.toolbarViewModel)
        binding.toolbar.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.setVariable(145, vm.toolbarViewModel)
        vm.queryLiveData.observe(viewLifecycleOwner) { query ->
            showPage(vm.fragmentClasses[if (query.isNullOrEmpty()) 1 else 0])
        }
        vm.fragmentLiveData.observe(viewLifecycleOwner) { (page, arguments) ->
            if (page.isAdded) return@observe
            page.arguments = arguments
            childFragmentManager.beginTransaction().replace(R.id.search_filter_container, page).commit()
            binding.drawer.openDrawer(GravityCompat.END, false)
        }
    }

    /**
     * Shows the page of [page]'s class, made on first use, over the other one; only the page shown
     * is resumed, so a page comes back resumed each time it shows.
     */
    private fun showPage(page: Class<out Fragment>) {
        val transaction = childFragmentManager.beginTransaction()
        vm().fragmentClasses.filter { it != page }.forEach { other ->
            childFragmentManager.findFragmentByTag(other.name)?.let { transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED) }
        }
        val shown = childFragmentManager.findFragmentByTag(page.name)
        if (shown == null) transaction.add(R.id.search_pages, page, null, page.name)
        else transaction.show(shown).setMaxLifecycle(shown, Lifecycle.State.RESUMED)
        transaction.commit()
    }

    private fun vm() = mainViewModel as SearchViewModel
}

/** A page of the Search tab: it finds its view models in the Search tab page's store. */
abstract class SearchChildFragment : MvvmFragment() {
    override val currentPageViewModelProvider: ViewModelProvider get() = searchPage().searchProvider
}

/** The Search tab page that holds this page. */
fun Fragment.searchPage(): SearchFragment {
    var page: Fragment? = parentFragment
    while (page !is SearchFragment) page = page!!.parentFragment
    return page
}
