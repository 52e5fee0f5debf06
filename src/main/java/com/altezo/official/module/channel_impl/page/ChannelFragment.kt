/*
 * Builds a channel's page from its arguments: the channel's url, id and name go into
 * ChannelViewModel when it is created. onPageCreate binds the header, the loading, error and
 * not-found states, and the tabs to that view model's LiveData. The tabs come from videosLiveData
 * into a local list shared by a ViewPager2 adapter and a TabLayoutMediator, and each tab type
 * picks the fragment made for its page. create packs the transmit bundle and the channel keys that
 * createMainViewModel reads back.
 */
package com.altezo.official.module.channel_impl.page

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import aqn.DataBindingConfig
import channeltab.ChannelTabEntity
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitParser
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.channel_impl.page.home.ChannelHomeFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.tornero.altezo.official.R
import databinding.FragmentChannelEntranceBinding
import themeutil.setImageAttr

/**
 * A channel's page over the main screen: its header (back, name, share, report), its tabs once
 * it has loaded, and its loading, failure (with Retry) and not-found states.
 */
class ChannelFragment : MvvmFragment() {

    /**
     * Missing arguments become empty strings, so the view model always gets non-null values.
     */
    override fun createMainViewModel() = obtainViewModel(ChannelViewModel::class.java).apply {
        val args = requireArguments()
        channelUrl = args.getString(KEY_URL).orEmpty()
        channelId = args.getString(KEY_ID).orEmpty()
        channelName = args.getString(KEY_NAME).orEmpty()
    }

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_channel_entrance, 145)

    override fun onPageCreate() {
        val vm = mainViewModel as ChannelViewModel
        val binding = dataBinding as FragmentChannelEntranceBinding
        val owner = viewLifecycleOwner
        val header = vm.headerActions
        header.iconRes.observe(owner) { binding.channelBack.setImageAttr(it) }
        header.countRes.observe(owner) { binding.channelShareMark.setImageAttr(it) }
        header.title.observe(owner) { binding.channelTitle.text = it }
        binding.channelBack.setOnClickListener { parentFragmentManager.popBackStack() }
        // Taps on share are ignored until the channel's info has loaded.
        binding.channelShare.setOnClickListener { view -> if (vm.channelInfoLiveData.value != null) header.onShareClick.value?.invoke(view) }
        binding.channelReport.setOnClickListener(vm::onFeedbackClick)
        binding.channelRetry.setOnClickListener(vm::onRetryClick)
        vm.titleResLiveData.observe(owner) { binding.channelErrorTitle.setText(it) }
        vm.hintResLiveData.observe(owner) { binding.channelRetry.setText(it) }
        vm.loadingLiveData.observe(owner) { binding.channelLoading.visibility = if (it) View.VISIBLE else View.GONE }
        vm.errorVisibleLiveData.observe(owner) { binding.channelError.visibility = if (it) View.VISIBLE else View.GONE }
        vm.notFoundVisibleLiveData.observe(owner) { binding.channelNotFound.visibility = if (it) View.VISIBLE else View.GONE }
        // Both the pager adapter and the tab mediator read this list, so it is changed in place
        // and never replaced.
        val tabs = mutableListOf<ChannelTabEntity>()
        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int): Fragment = tabPage(tabs[position], vm)
        }
        binding.channelPager.adapter = adapter
        TabLayoutMediator(binding.channelTabs, binding.channelPager) { tab, position -> tab.text = tabs[position].title }.attach()
        vm.videosLiveData.observe(owner) {
            // Pages are rebuilt only when the sequence of tab types changes; a list with the same
            // types in the same order keeps the existing pages.
            if (tabs.map { tab -> tab.type } != it.map { tab -> tab.type }) {
                tabs.clear()
                tabs += it
                adapter.notifyDataSetChanged()
            }
            // With no tabs, the content area is hidden, leaving the loading, error or not-found
            // views.
            binding.channelContent.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /** The page of a tab: Home, the shorts-channel page for Shorts, else the tab's list. */
    private fun tabPage(tab: ChannelTabEntity, vm: ChannelViewModel): Fragment = when (tab.type) {
        "home" -> ChannelHomeFragment()
        "shorts" -> ShortsChannelFragment.create(vm.channelUrl, vm.channelId, vm.channelName, vm.getBuriedPointTransmit())
        else -> ChannelTabListFragment.create(tab)
    }

    companion object {
        /**
         * Argument keys shared by create and createMainViewModel.
         */
        private const val KEY_URL = "channel_url"
        private const val KEY_ID = "channel_id"
        private const val KEY_NAME = "channel_name"

        /** The page of the channel [url] names; [id] and [name] show while it loads. */
        @JvmStatic
        fun create(url: String, id: String, name: String, transmit: IBuriedPointTransmit) = ChannelFragment().apply {
            // The bundle starts as the transmit's own, and the channel's keys are added to it.
            arguments = BuriedPointTransmitParser.toBundle(transmit).apply {
                putString(KEY_URL, url)
                putString(KEY_ID, id)
                putString(KEY_NAME, name)
            }
        }
    }
}
