/*
 * Shows one short of the feed from the ShortsItem in its arguments, first with what the item
 * carries and then with the detail its VideoCardViewModel loads. Every view-model flow is
 * collected through show in the view lifecycle scope, so collection ends with the view. Detail and
 * play events both call showPlayer, which reads the current detail title and the playing flag, so
 * the player text is right whichever arrives last. Title and comments taps open sheets on the
 * child fragment manager, where they find this card as their parent fragment.
 */
package com.altezo.official.module.shorts_impl.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import aqn.DataBindingConfig
import binding.ShortVideoCardLayoutBinding
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.module.shorts_impl.viewmodel.VideoCardViewModel
import com.tornero.altezo.official.R
import entity.ChannelTag
import entity.ShortsItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * One short of the feed: its player, channel, title and buttons. It loads the short's detail and
 * starts playing when it becomes the page on screen; its title opens the description, its
 * comments button the comments.
 */
class ShortVideoCardFragment : MvvmFragment() {

    private var playing = false

    override fun createMainViewModel() = obtainViewModel(VideoCardViewModel::class.java).also {
        // The view model is keyed to the item's id here, before any of its flows are collected in
        // onPageCreate.
        it.setVideoParam(item().id)
    }

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.short_video_card_layout, 145)

    private fun item() = requireArguments().getSerializable(ARG_ITEM) as ShortsItem

    override fun onPageCreate() {
        val vm = vm as VideoCardViewModel
        val binding = dataBinding as ShortVideoCardLayoutBinding
        (item() as? ChannelTag)?.let {
            binding.shortChannel.text = it.author.name
            binding.shortTitle.text = it.labels.joinToString(" · ")
        }
        vm.getDetail().show { detail ->
            detail ?: return@show
            binding.shortChannel.text = detail.video.channelName
            binding.shortTitle.text = detail.video.title
            showPlayer(binding)
        }
        vm.getPlayEvents().show {
            playing = it
            showPlayer(binding)
        }
        vm.getLikeCount().show { binding.shortLike.text = getString(R.string.shorts_count, getString(R.string.o1), it) }
        vm.getLiked().show { binding.shortLike.select(it) }
        vm.getDisliked().show { binding.shortDislike.select(it) }
        vm.getSubscriberCount().show { binding.shortComments.text = getString(R.string.shorts_count, getString(R.string.r0), it) }
        vm.getSubscribed().show {
            binding.shortSubscribe.setText(if (it) R.string.shorts_subscribed else R.string.jq)
            binding.shortSubscribe.select(it)
        }
        binding.shortTitle.setOnClickListener {
            // A tap before the detail has loaded does nothing.
            val video = vm.getDetail().value?.video ?: return@setOnClickListener
            ShortsDescriptionDialog.newInstance(video.id, video.description).show(emptyList(), childFragmentManager)
        }
        binding.shortComments.setOnClickListener {
            ShortsCommentsDialog.newInstance(item().id).show(emptyList(), childFragmentManager)
        }
    }

    override fun onResume() {
        super.onResume()
        (vm as VideoCardViewModel).onViewAttached(requireView())
    }

    private fun showPlayer(binding: ShortVideoCardLayoutBinding) {
        val title = (vm as VideoCardViewModel).getDetail().value?.video?.title.orEmpty()
        // When not playing, only the title shows, which is empty while no detail has loaded.
        binding.shortPlayer.text = if (playing) getString(R.string.shorts_playing, title) else title
    }

    /**
     * Selection shows both as isSelected and as the background colour.
     */
    private fun TextView.select(selected: Boolean) {
        isSelected = selected
        setBackgroundColor(ContextCompat.getColor(context, if (selected) R.color.shorts_selected else R.color.shorts_button))
    }

    private fun <T> Flow<T>.show(block: (T) -> Unit) = onEach(block).launchIn(viewLifecycleOwner.lifecycleScope)

    companion object {
        private const val ARG_ITEM = "shorts_item"

        fun newInstance(item: ShortsItem) = ShortVideoCardFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_ITEM, item) }
        }
    }
}
