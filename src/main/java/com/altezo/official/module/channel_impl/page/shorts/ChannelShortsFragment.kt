package com.altezo.official.module.channel_impl.page.shorts

import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.module.channel_impl.page.bindChannelRows
import com.tornero.altezo.official.R
import databinding.FragmentChannelShortsBinding

/** The shorts page's rows: the channel's card and its shelves of shorts, built again each time the channel loads. */
class ChannelShortsFragment : MvvmFragment() {

    override fun createMainViewModel() = obtainViewModel(ChannelShortsViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_channel_shorts, 145)

    override fun onPageCreate() {
        val vm = mainViewModel as ChannelShortsViewModel
        vm.transmit = vm.getParentViewModel().buriedPointTransmit
        bindChannelRows((dataBinding as FragmentChannelShortsBinding).channelShortsList, vm.pager, viewLifecycleOwner)
        vm.getParentViewModel().homeInfo.observe(viewLifecycleOwner) { if (it != null) vm.pager.load(true) }
    }
}
