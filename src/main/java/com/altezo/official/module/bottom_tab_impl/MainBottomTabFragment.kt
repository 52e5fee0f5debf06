/*
 * Builds the main screen's bottom bar from the providers in the app callback registry. At page
 * creation the tab list is seeded in the shared MainBottomEventBus, and each provider is attached
 * and told to observe risk. Two collectors then run in the view's lifecycle scope: one rebuilds
 * the buttons on each tab-list change and falls back to the first tab, and the other shows the
 * page of each selected tab. Pages live in the parent fragment manager under their route tags, so
 * each is created once and then only shown or hidden.
 */
package com.altezo.official.module.bottom_tab_impl

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import abx.TabNavigator
import aqn.DataBindingConfig
import aur.AppHolder.AppCallbackRegistry
import com.altezo.official.base_impl.main_bottom.MainBottomEventBus
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.base_impl.main_bottom.MainTabInfo
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.module.bottom_tab_interface.BottomTabProvider
import com.tornero.altezo.official.R
import com.tornero.altezo.official.main.container.MainContainerFragment
import databinding.FragmentMainBottomTabBinding
import kotlinx.coroutines.launch

/**
 * The main screen's bottom tab bar: one button per registered [BottomTabProvider], in tab order,
 * and the selected tab's page in the main screen's page container (R.id.main_tab_container).
 * The first tab is selected when none of the shown ones is.
 */
class MainBottomTabFragment : MvvmFragment() {

    /**
     * Looked up once, on first use, so providers registered later are not picked up by this
     * fragment.
     */
    private val providers by lazy { AppCallbackRegistry.getCallbacks(BottomTabProvider::class.java) }

    override fun createMainViewModel() = obtainViewModel(MainBottomTabViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_main_bottom_tab, 145)

    override fun onPageCreate() {
        val activity = requireActivity() as AppCompatActivity
        // Tabs are sorted by their tab's order: orders 2, 0, 1 come out as 0, 1, 2.
        MainBottomEventBus.mainTabsFlow().value = providers.map { it.getTabInfo() }.sortedBy { it.first.order() }
        providers.forEach {
            it.onAttach(activity)
            it.observeRisk(activity)
        }
        val bar = (dataBinding as FragmentMainBottomTabBinding).tabBar
        viewLifecycleOwner.lifecycleScope.launch {
            MainBottomEventBus.mainTabsFlow().collect { tabs ->
                bar.removeAllViews()
                tabs.forEach { (_, _, createView) ->
                    createView(activity)?.let {
                        bar.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                    }
                }
                // When the selected tab is not among those shown, as after a provider hides it or
                // before any selection, the first tab is navigated to; an empty list selects
                // nothing.
                if (tabs.none { it.first == MainBottomEventBus.selectedTab().value }) {
                    tabs.firstOrNull()?.let { TabNavigator.instance.navigate(it.first.route(), null) }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            MainBottomEventBus.selectedTab().collect { tab ->
                MainBottomEventBus.mainTabsFlow().value.firstOrNull { it.first == tab }?.let { showPage(it) }
            }
        }
    }

    /** Shows the tab's page, made on first use, and hides the other tabs' pages. */
    private fun showPage(tab: MainTabInfo) {
        val manager = parentFragmentManager
        val transaction = manager.beginTransaction()
        // Pages of the other tabs are found by their route tags and hidden.
        MainTab.values().filter { it != tab.first }.forEach { other ->
            manager.findFragmentByTag(other.route())?.let { transaction.hide(it) }
        }
        val page = manager.findFragmentByTag(tab.first.route())
        if (page == null) {
            // Navigation params are taken only when the page is first created; a page that already
            // exists is just shown.
            val params = TabNavigator.instance.takeParams(tab.first)
            transaction.add(R.id.main_tab_container, MainContainerFragment.create(tab.second, params), tab.first.route())
        } else {
            transaction.show(page)
        }
        // commit() is applied asynchronously, so the page appears after this returns.
        transaction.commit()
    }

    override fun onDestroyView() {
        val activity = requireActivity() as AppCompatActivity
        // Mirrors the onAttach calls made in onPageCreate for the same providers.
        providers.forEach { it.onDetach(activity) }
        super.onDestroyView()
    }
}
