/*
 * Follows the four LiveData of vm.headerUi to set the header's icon, title, badge and back action.
 * The body is a child page chosen by vm.fragmentClass and replaced only when its class changes.
 * open adds the page over the activity's content on the back stack, and that transaction is what a
 * back press or the default icon action pops.
 */
package com.altezo.official.module.subscription_impl.page

import android.view.View
import androidx.fragment.app.FragmentActivity
import aqn.DataBindingConfig
import binding.FragmentItemSubscriptionBinding
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.tornero.altezo.official.R
import themeutil.setImageAttr

/**
 * The subscriptions as a page of their own over the main screen, under a header (back icon,
 * title, badge); back closes it.
 */
class SubscriptionItemFragment : MvvmFragment() {

    override fun createMainViewModel() = obtainViewModel(SubscriptionItemViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.pu, 145)

    override fun onPageCreate() {
        val vm = mainViewModel as SubscriptionItemViewModel
        val binding = dataBinding as FragmentItemSubscriptionBinding
        val owner = viewLifecycleOwner
        val header = vm.headerUi
        // A null icon passes 0 to setImageAttr.
        header.iconRes.observe(owner) { binding.subItemIcon.setImageAttr(it ?: 0) }
        header.title.observe(owner) { binding.subItemTitle.text = it }
        // The badge shows only for counts above zero; null, zero or negative hide it. For example,
        // 3 shows "3", and null sets null text and hides the badge.
        header.badgeCount.observe(owner) {
            binding.subItemBadge.text = it?.toString()
            binding.subItemBadge.visibility = if ((it ?: 0) > 0) View.VISIBLE else View.GONE
        }
        // With no click handler given, the icon pops the parent manager's back stack, undoing the
        // transaction from open.
        header.onClick.observe(owner) { click ->
            binding.subItemIcon.setOnClickListener(click ?: { parentFragmentManager.popBackStack() })
        }
        vm.fragmentClass.observe(owner) { page ->
            if (childFragmentManager.findFragmentByTag(vm.tag)?.javaClass == page) return@observe
            childFragmentManager.beginTransaction()
                .replace(binding.subItemContainer.id, page.getDeclaredConstructor().newInstance(), vm.tag)
                .commit()
        }
    }

    companion object {
        /** Shows the page over [activity]'s pages. */
        @JvmStatic
        fun open(activity: FragmentActivity) {
            // Adds the page over android.R.id.content instead of replacing anything, so the page
            // beneath stays. addToBackStack(null) lets back remove only this page.
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, SubscriptionItemFragment())
                .addToBackStack(null)
                .commit()
        }
    }
}
