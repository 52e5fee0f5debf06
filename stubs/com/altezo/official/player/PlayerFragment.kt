// Stand-in for the player SDK's player page (its playback engine, built on ExoPlayer, is not
// served): the video playing (the mini player), the player area with its control overlay, the
// caption shown, the popup button, and the app's queue panel (the music pages' one for a music
// video), or a live video's chat panel.
package com.altezo.official.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.altezo.official.module.comments_impl.comment.reply.RepliesFragment
import com.altezo.official.module.comments_impl.comment.ui.CommentsFragment
import com.altezo.official.module.comments_interface.CommentsHost
import com.altezo.official.module.comments_interface.CommentsParent
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.module.detail_common.playlist.DetailPagePlaylistFragment
import com.altezo.official.module.livechat_impl.ui.LiveChatFragment
import com.altezo.official.module.play_popup_impl.permission.PopupPermissionDialog
import com.altezo.official.module.play_popup_interface.PlayPopupSettings
import com.altezo.official.module.video_detail_impl.playlist.VideoDetailPlaylistFragment
import com.tornero.altezo.official.R
import sheet.BottomSheetRepository
import videosite.VideoSite

class PlayerFragment : Fragment(), CommentsHost, CommentsParent {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.player_sdk_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.player_now_playing).setOnClickListener { BottomSheetRepository.expand() }
        // the mini player shows the video playing alone
        viewLifecycleOwner.lifecycleScope.launch {
            BottomSheetRepository.stateFlow().collect {
                view.findViewById<View>(R.id.player_content).visibility =
                    if (it.state == BottomSheetBehavior.STATE_COLLAPSED) View.INVISIBLE else View.VISIBLE
            }
        }
        PlayerSdk.playing().observe(viewLifecycleOwner) { queue ->
            queue ?: return@observe
            view.findViewById<TextView>(R.id.player_now_playing).text = "▶ ${queue.item.title} (${queue.playingId})"
            showPanel(VideoSite.video(queue.streams.first().videoId)?.category == "music")
        }
        PlayerSdk.caption().observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.player_status).text = it?.let { getString(R.string.player_caption, it) }.orEmpty()
        }
        // a link or a search result names a video rather than a queue: the player plays it
        arguments?.getString(ARG_QUEUE_KEY)?.takeIf { savedInstanceState == null && PlayerSdk.queue(it) == null }
            ?.let { VideoSite.video(it) }?.let { PlayerSdk.play(requireContext(), listOf(it.id), listOf(it.title), 0, "link") }
        PlayerOverlays.attach(this, view.findViewById(R.id.player_area))
        // the popup player needs the permission to draw over other apps; the app asks for it
        view.findViewById<View>(R.id.player_popup).setOnClickListener {
            if (!PlayPopupSettings.isEnabled) {
                PopupPermissionDialog.newInstance(BuriedPointTransmitFactory.build("player")).show(parentFragmentManager)
            } else {
                PlayerSdk.setPopup(true)
                BottomSheetRepository.collapse()
            }
        }
    }

    /** Leaving the app pauses playback, unless the user chose background play. */
    override fun onStop() {
        super.onStop()
        if (!PlayerSdk.backgroundPlay && !requireActivity().isChangingConfigurations) PlayerSdk.pause()
    }

    private var panel: Class<out Fragment>? = null

    /** The live-chat panel of the live video playing, in place of the queue panel. */
    fun showLiveChat() {
        val videoId = PlayerSdk.playing().value?.playingId ?: return
        panel = LiveChatFragment::class.java
        childFragmentManager.beginTransaction().replace(R.id.player_panel, LiveChatFragment.newInstance(videoId)).commitAllowingStateLoss()
    }

    /** The queue panel: the music pages' for a queue of music (by its first video), the video page's otherwise. */
    private fun showPanel(music: Boolean) {
        val panel = if (music) DetailPagePlaylistFragment::class.java else VideoDetailPlaylistFragment::class.java
        if (this.panel == panel) return
        this.panel = panel
        childFragmentManager.beginTransaction().replace(R.id.player_panel, panel, null).commitAllowingStateLoss()
    }

    /** The comments of the video playing, over the queue panel (the comments module's page). */
    fun showComments() {
        val video = VideoSite.video(PlayerSdk.playing().value?.playingId.orEmpty()) ?: return
        if (childFragmentManager.findFragmentByTag(COMMENTS) != null) return
        val page = CommentsFragment.newInstance(video.url, null, false, "player", video.short, null, false, null)
        childFragmentManager.beginTransaction().add(R.id.player_panel, page, COMMENTS).addToBackStack(COMMENTS).commit()
    }

    /** The comments' close: back to the queue panel. */
    override fun onClose() {
        childFragmentManager.popBackStack(COMMENTS, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /** A comment's replies close: back to the comments. */
    override fun close() {
        childFragmentManager.popBackStack()
    }

    override fun refresh() {
        childFragmentManager.fragments.filterIsInstance<RepliesFragment>().lastOrNull()?.viewModel?.refresh()
    }

    companion object {
        private const val COMMENTS = "comments"
        private const val ARG_QUEUE_KEY = "play_queue_key"

        fun newInstance(queueKey: String?) = PlayerFragment().apply {
            arguments = Bundle().apply { putString(ARG_QUEUE_KEY, queueKey) }
        }
    }
}
