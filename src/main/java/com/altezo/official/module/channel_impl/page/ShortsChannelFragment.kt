/*
 * Shows one channel's shorts page, either pushed on its own or as a child of another fragment. The
 * view model gets the channel's address, id and name from the arguments that create() writes.
 * onPageCreate then binds the header's and the view model's LiveData to the back, share and title
 * views and to the loading, error and not-found views. Once homeInfo holds a value, it adds a
 * ChannelShortsFragment into the content container, and that child lists the rows.
 */
package com.altezo.official.module.channel_impl.page

import android.view.View
import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitParser
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.channel_impl.page.shorts.ChannelShortsFragment
import com.tornero.altezo.official.R
import databinding.FragmentShortsChannelEntranceBinding
import themeutil.setImageAttr

/**
 * A channel's shorts page: the channel's card over its shelves of shorts, with share and report,
 * and its loading, failure (with Retry) and not-found states. As a tab of the channel's page it
 * shows no back button and no title of its own.
 */
class ShortsChannelFragment : MvvmFragment() {

    /**
     * requireArguments throws when the fragment has no arguments, so it must be built with
     * create(). A key that is missing becomes "", not null.
     */
    override fun createMainViewModel() = obtainViewModel(ShortsChannelViewModel::class.java).apply {
        val args = requireArguments()
        channelUrl = args.getString(KEY_URL).orEmpty()
        channelId = args.getString(KEY_ID).orEmpty()
        channelName = args.getString(KEY_NAME).orEmpty()
    }

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_shorts_channel_entrance, 145)

    override fun onPageCreate() {
        val vm = mainViewModel as ShortsChannelViewModel
        val binding = dataBinding as FragmentShortsChannelEntranceBinding
        val owner = viewLifecycleOwner
        val header = vm.getChannelActions()
        // Only a fragment with no parent shows Back. As a child, the title turns INVISIBLE rather
        // than GONE, so it still takes its space in the layout.
        binding.shortsChannelBack.visibility = if (parentFragment == null) View.VISIBLE else View.GONE
        binding.shortsChannelTitle.visibility = if (parentFragment == null) View.VISIBLE else View.INVISIBLE
        header.getIconAttr().observe(owner) { binding.shortsChannelBack.setImageAttr(it) }
        header.getStateIndex().observe(owner) { binding.shortsChannelShareMark.setImageAttr(it) }
        header.getTitleText().observe(owner) { binding.shortsChannelTitle.text = it }
        // Pops the back stack of the fragment's own manager, the one this page was pushed onto
        // when shown standalone.
        binding.shortsChannelBack.setOnClickListener { parentFragmentManager.popBackStack() }
        // Share does nothing until the channel has loaded. The handler is read from the header's
        // LiveData on each click, so a null value also does nothing.
        binding.shortsChannelShare.setOnClickListener { view -> if (vm.homeInfo.value != null) header.getOnClick().value?.invoke(view) }
        binding.shortsChannelReport.setOnClickListener(vm::reportChannel)
        binding.shortsChannelRetry.setOnClickListener(vm::onRetryClick)
        vm.getTitleResId().observe(owner) { binding.shortsChannelErrorTitle.setText(it) }
        vm.getButtonTextResId().observe(owner) { binding.shortsChannelRetry.setText(it) }
        vm.getLoadingState().observe(owner) { binding.shortsChannelLoading.visibility = if (it) View.VISIBLE else View.GONE }
        vm.getErrorState().observe(owner) { binding.shortsChannelError.visibility = if (it) View.VISIBLE else View.GONE }
        vm.getNotFoundState().observe(owner) { binding.shortsChannelNotFound.visibility = if (it) View.VISIBLE else View.GONE }
        vm.homeInfo.observe(owner) {
            // homeInfo may emit again, after Retry or when the view is built again while the
            // restored child is still there. Looking the child up by container id keeps each
            // emission from stacking a second rows fragment.
            if (it != null && childFragmentManager.findFragmentById(binding.shortsChannelContent.id) == null) {
                childFragmentManager.beginTransaction().add(binding.shortsChannelContent.id, ChannelShortsFragment()).commit()
            }
        }
    }

    companion object {
        private const val KEY_URL = "channel_url"
        private const val KEY_ID = "channel_id"
        private const val KEY_NAME = "channel_name"

        @JvmStatic
        fun create(url: String, id: String, name: String, transmit: IBuriedPointTransmit) = ShortsChannelFragment().apply {
            // The three keys go into the same bundle that holds the transmit, so one arguments
            // bundle carries both.
            arguments = BuriedPointTransmitParser.toBundle(transmit).apply {
                putString(KEY_URL, url)
                putString(KEY_ID, id)
                putString(KEY_NAME, name)
            }
        }
    }
}
