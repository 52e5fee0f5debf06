/*
 * Hosts one child page, chosen by the view model's fragmentClass and kept under vm.tag. The child
 * is swapped only when the class changes. The whole container is hidden behind the risk notice
 * while riskState is true.
 */
package com.altezo.official.module.subscription_impl.page

import android.view.View
import aqn.DataBindingConfig
import aqo.MainViewModel
import binding.FragmentTabSubscriptionBinding
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.tornero.altezo.official.R

/** The signed-in Subscriptions tab: its page, hidden behind a notice while the app runs in a risk mode. */
class SubscriptionFragment : MvvmFragment() {

    override fun createMainViewModel(): MainViewModel = obtainViewModel(SubscriptionTabViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.c8, 145)

    override fun onPageCreate() {
        val vm = mainViewModel as SubscriptionTabViewModel
        val binding = dataBinding as FragmentTabSubscriptionBinding
        vm.fragmentClass.observe(viewLifecycleOwner) { page ->
            if (childFragmentManager.findFragmentByTag(vm.tag)?.javaClass == page) return@observe
            childFragmentManager.beginTransaction()
                .replace(binding.subscriptionTabContainer.id, page.getDeclaredConstructor().newInstance(), vm.tag)
                .commit()
        }
        // Exactly one of the two views shows: true shows the notice and hides the container, and
        // false does the reverse.
        vm.stateHolder.riskState().observe(viewLifecycleOwner) { risky ->
            binding.subscriptionRiskNotice.visibility = if (risky) View.VISIBLE else View.GONE
            binding.subscriptionTabContainer.visibility = if (risky) View.GONE else View.VISIBLE
        }
    }
}
