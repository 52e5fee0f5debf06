/*
 * Builds a channel's Home tab from its parent's state. It copies the parent's transmit, binds the
 * list to the pager, and reloads the pager from the start each time the parent's homeInfo emits.
 * That includes a null emission, which the shorts rows skip.
 */
package com.altezo.official.module.channel_impl.page.home

import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.module.channel_impl.page.ChannelViewModel
import com.altezo.official.module.channel_impl.page.bindChannelRows
import com.tornero.altezo.official.R
import databinding.FragmentChannelHomeBinding

/** A channel's Home tab: its title, its card and its shelves, built again each time the channel loads. */
class ChannelHomeFragment : MvvmFragment() {

    override fun createMainViewModel() = obtainViewModel(ChannelHomeViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_channel_home, 145)

    override fun onPageCreate() {
        val vm = mainViewModel as ChannelHomeViewModel
        // Copied before the rows are bound, so the rows' first load already has the transmit.
        vm.transmit = vm.parentViewModel.getBuriedPointTransmit()
        bindChannelRows((dataBinding as FragmentChannelHomeBinding).channelHomeList, vm.pager, viewLifecycleOwner)
        vm.parentViewModel.homeInfo.observe(viewLifecycleOwner) { vm.pager.load(true) }
    }
}
