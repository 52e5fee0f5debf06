/*
 * Shows one listed tab of a channel: the tab read from the arguments picks which of four view
 * models loads it, and that view model's paged loader is bound to the list through
 * bindChannelRows.
 */
package com.altezo.official.module.channel_impl.page

import android.os.Bundle
import aqn.DataBindingConfig
import aqo.MainViewModel
import channeltab.ChannelTabEntity
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.module.channel_impl.page.about.ChannelAboutViewModel
import com.altezo.official.module.channel_impl.page.channel.ChannelChannelViewModel
import com.altezo.official.module.channel_impl.page.playlist.ChannelPlaylistViewModel
import com.altezo.official.module.channel_impl.page.video.ChannelVideoViewModel
import com.tornero.altezo.official.R
import databinding.FragmentChannelListBinding

/** A listed tab of a channel (Videos, Playlists, Channels, About), loaded by its tab's view model. */
class ChannelTabListFragment : MvvmFragment() {

    /**
     * Read from the arguments on each access; create must have put it there, or requireArguments
     * throws.
     */
    private val tab get() = requireArguments().getSerializable(KEY_TAB) as ChannelTabEntity

    /**
     * All four view models are taken as AbsChannelTabViewModel so the tab can be set on any of
     * them; a type other than videos, playlists or channels gets the About model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createMainViewModel(): MainViewModel = obtainViewModel(
        when (tab.type) {
            "videos" -> ChannelVideoViewModel::class.java
            "playlists" -> ChannelPlaylistViewModel::class.java
            "channels" -> ChannelChannelViewModel::class.java
            else -> ChannelAboutViewModel::class.java
        } as Class<AbsChannelTabViewModel>
    ).also { it.tabEntity = tab }

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_channel_list, 145)

    override fun onPageCreate() {
        val binding = dataBinding as FragmentChannelListBinding
        // The Videos model gives its loader through syncCurrentTab, the others through their
        // pager.
        val pager = when (val vm = mainViewModel) {
            is ChannelVideoViewModel -> vm.syncCurrentTab()
            is ChannelPlaylistViewModel -> vm.pager
            is ChannelChannelViewModel -> vm.pager
            else -> (vm as ChannelAboutViewModel).pager
        }
        // Rows live only as long as the view, since they are bound with the view's lifecycle
        // owner.
        bindChannelRows(binding.channelList, pager, viewLifecycleOwner, binding.channelListState)
    }

    companion object {
        private const val KEY_TAB = "channel_tab"

        @JvmStatic
        fun create(tab: ChannelTabEntity) = ChannelTabListFragment().apply {
            // The tab travels as a Serializable argument, so it is restored with the fragment.
            arguments = Bundle().apply { putSerializable(KEY_TAB, tab) }
        }
    }
}
