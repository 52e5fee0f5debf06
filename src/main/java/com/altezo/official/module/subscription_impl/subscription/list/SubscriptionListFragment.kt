/*
 * Wires the channel list to SubscriptionListViewModel. Four LiveData flags toggle the loading,
 * error, error-title and empty views. The message LiveData fills the empty view's text, and
 * attachFrame receives the RecyclerView with the view's lifecycle scope. Back pops the transaction
 * from open, Retry calls onRetry, and every SubscriptionModule event calls reload while the view
 * lives.
 */
package com.altezo.official.module.subscription_impl.subscription.list

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import aqn.DataBindingConfig
import binding.ColorCycleDrawable
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.module.subscription_interface.SubscriptionModule
import com.tornero.altezo.official.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import themeutil.setImageAttr

/**
 * All the account's subscribed channels, a page at a time, over the main screen; a tap opens a
 * channel, Retry loads again after a failure, back closes the list.
 */
class SubscriptionListFragment : MvvmFragment() {

    override fun createMainViewModel() = obtainViewModel(SubscriptionListViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.c5, 145)

    override fun onPageCreate() {
        val vm = mainViewModel as SubscriptionListViewModel
        val binding = dataBinding as ColorCycleDrawable
        val owner = viewLifecycleOwner
        // Takes the back icon from the theme attribute ui.
        binding.subListBack.setImageAttr(R.attr.ui)
        binding.subListBack.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.subListRetry.setOnClickListener { vm.onRetry() }
        // Each flag drives its own view, and nothing here keeps them apart. The view model's
        // values alone decide which show together.
        vm.loadingLive.observe(owner) { binding.subListLoading.visibility = if (it) View.VISIBLE else View.GONE }
        vm.errorLive.observe(owner) { binding.subListError.visibility = if (it) View.VISIBLE else View.GONE }
        // The value is used as a string resource id, not as text.
        vm.titleLive.observe(owner) { binding.subListErrorTitle.setText(it) }
        vm.emptyLive.observe(owner) { binding.subListEmpty.visibility = if (it) View.VISIBLE else View.GONE }
        // Overrides the empty view's text with the view model's message.
        vm.viewState.message.observe(owner) { binding.subListEmpty.text = it }
        // Passes the view owner's scope rather than the fragment's, together with the list.
        vm.attachFrame(binding.subList, owner.lifecycleScope)
        // Any subscription change, such as one made on a channel page, reloads the list so it
        // matches the account.
        SubscriptionModule.events().onEach { vm.reload() }.launchIn(owner.lifecycleScope)
    }

    companion object {
        /** Shows the list over [activity]'s pages; back closes it. */
        @JvmStatic
        fun open(activity: FragmentActivity) {
            // Adds the list on top of the content view and puts it on the back stack, so back
            // removes only the list.
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, SubscriptionListFragment())
                .addToBackStack(null)
                .commit()
        }
    }
}
