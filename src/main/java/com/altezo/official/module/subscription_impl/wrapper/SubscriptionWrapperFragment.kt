/*
 * Shows one child page in its container, chosen by targetFragmentLiveData and tagged with
 * vm.tabInfo. Each new value builds a fresh instance of the class and replaces the current page. A
 * page of that class already under the tag is kept.
 */
package com.altezo.official.module.subscription_impl.wrapper

import aqn.DataBindingConfig
import binding.FragmentSubscriptionWrapperBinding
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.tornero.altezo.official.R

/**
 * The Subscriptions tab's page: the signed-out page while nobody is signed in, else the
 * subscriptions, as [SubscriptionWrapperViewModel] picks them.
 */
class SubscriptionWrapperFragment : MvvmFragment() {

    override fun createMainViewModel() = obtainViewModel(SubscriptionWrapperViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.c7, 145)

    override fun onPageCreate() {
        val vm = mainViewModel as SubscriptionWrapperViewModel
        val container = (dataBinding as FragmentSubscriptionWrapperBinding).subscriptionWrapperContainer
        vm.targetFragmentLiveData.observe(viewLifecycleOwner) { target ->
            val shown = childFragmentManager.findFragmentByTag(vm.tabInfo)
            // Comparing classes means a repeated target, such as the same sign-in state emitted
            // twice, leaves the page and its state untouched.
            if (shown?.javaClass == target) return@observe
            // The target is built through its no-argument constructor, so each class the view
            // model emits needs one.
            childFragmentManager.beginTransaction()
                .replace(container.id, target.getDeclaredConstructor().newInstance(), vm.tabInfo)
                .commit()
        }
    }
}
