/*
 * Wires the queue panel to VideoDetailPlaylistViewModel and the player. The player's playing queue
 * decides the panel's state. A RemotePlaylistQueue whose playlist the repository knows becomes a
 * PlaylistInfoState, and anything else becomes the plain queue state. The view model receives both
 * the state and the queue. It answers with LiveData flags that show or hide buttons, and with
 * one-shot uiEvents that this fragment turns into player moves, confirm dialogs, sign-in or other
 * pages.
 */
package com.altezo.official.module.video_detail_impl.playlist

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aqn.DataBindingConfig
import com.altezo.official.base_impl.PageType
import com.altezo.official.base_impl.mvvm.PageFragment
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.playlist_impl.page.PlaylistPages
import com.altezo.official.module.playlist_interface.PlaylistModule
import com.altezo.official.player.PlayerSdk
import com.tornero.altezo.official.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import parser.PlaylistUrlParser
import playlistqueue.RemotePlaylistQueue
import repository.PlaylistRepository
import com.altezo.official.module.video_detail_impl.playlist.VideoDetailPlaylistViewModel.PlaylistEvent

/**
 * The video page's queue panel: the queue playing (or the site's playlist it plays) with previous
 * and next, save, info, add to a playlist and clear; a tap plays a video, its remove button asks
 * before it takes the video out of the queue.
 */
class VideoDetailPlaylistFragment : PageFragment() {

    /**
     * Tags the sign-in and the add-to-playlist sheet with this page's type.
     */
    private val transmit = PageType.VideoDetailPlaylist.toTransmit()

    override fun createMainViewModel() = obtainViewModel(VideoDetailPlaylistViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.playlist_video_list_fragment, 145)

    override fun onPageCreate() {
        val vm = getMainViewModel() as VideoDetailPlaylistViewModel
        val root = dataBinding.root
        val list = root.findViewById<RecyclerView>(R.id.queue_list)
        val adapter = GroupAdapter<GroupieViewHolder>()
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Only the first emission is added; once the adapter holds a group, later ones are
        // dropped.
        vm.playlistInfoEvents.observe(viewLifecycleOwner) { if (adapter.getGroups().isEmpty()) adapter.add(it) }
        // A null queue leaves the panel as it is. The title falls back to the generic queue title
        // when the queue is not a remote playlist or the repository has no info for it.
        PlayerSdk.playing().observe(viewLifecycleOwner) { queue ->
            queue ?: return@observe
            val info = (queue as? RemotePlaylistQueue)?.let { PlaylistRepository.getInstance().playlistInfo(it.playlistId) }
            root.findViewById<TextView>(R.id.queue_title).text = info?.title ?: getString(R.string.queue_title)
            vm.setPlayQueueState(info?.let { PlaylistState.PlaylistInfoState(it) } ?: PlaylistState.PlayQueueState, queue)
        }
        // Previous and next pass no flag, so their visibility is left to the layout; the other
        // buttons follow the view model's flags.
        button(R.id.queue_previous, null) { vm.playPreviousOrNext() }
        button(R.id.queue_next, null) { vm.playQueueOrNext() }
        button(R.id.queue_like, vm.playlistSelectable) { vm.likePlaylist() }
        button(R.id.queue_info, vm.playlistPlayable) { vm.openPlaylistInfo() }
        button(R.id.queue_add, vm.playlistShareable) { vm.addQueueToPlaylist() }
        button(R.id.queue_clear, vm.playlistRemovable) { vm.playAllNow() }
        vm.playlistLiked.observe(viewLifecycleOwner) {
            root.findViewById<TextView>(R.id.queue_like).setText(if (it) R.string.playlist_saved else R.string.playlist_save)
        }
        // getContentIfNotHandled hands each event out once. An event seen before, such as the last
        // value a new observer receives again, comes back as null and falls to the empty branch.
        vm.uiEvents.observe(viewLifecycleOwner) { event ->
            when (val e = event.getContentIfNotHandled()) {
                is PlaylistEvent.Idle -> AccountHolder.login(requireContext(), transmit)
                is PlaylistEvent.ShowItem -> e.item.videoId.let { id ->
                    PlayerSdk.playing().value?.let { q -> q.moveTo(q.streams.indexOfFirst { it.videoId == id }) }
                }
                is PlaylistEvent.ShowPlaylistInfo ->
                    PlaylistPages.openDetail(requireContext(), e.playlistInfo.title, PlaylistUrlParser.urlOf(e.playlistInfo.id))
                is PlaylistEvent.PlayItem -> e.onConfirm?.let { confirm(R.string.queue_remove_confirm, it) }
                is PlaylistEvent.AddToPlaylist -> PlaylistModule.openAddSheet(e.source, transmit)
                is PlaylistEvent.ConfirmRemove -> confirm(R.string.queue_clear_confirm, e.confirm)
                is PlaylistEvent.ItemClicked -> e.queue?.let { it.moveTo(it.indexOf(e.item)) }
                is PlaylistEvent.ScrollToItem -> if (e.index >= 0) list.scrollToPosition(e.index)
                null -> {}
            }
        }
    }

    /** A button of the panel, shown while [shown] is true (always without it), doing [action]. */
    private fun button(id: Int, shown: LiveData<Boolean>?, action: () -> Unit) {
        val view = dataBinding.root.findViewById<View>(id)
        view.setOnClickListener { action() }
        // Without a flag the view keeps whatever visibility the layout gives it.
        shown?.observe(viewLifecycleOwner) { view.visibility = if (it) View.VISIBLE else View.GONE }
    }

    /**
     * Shows the message with OK and Cancel; only OK runs the action, while Cancel or dismissing
     * the dialog does nothing.
     */
    private fun confirm(message: Int, action: () -> Unit) {
        AlertDialog.Builder(requireContext()).setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> action() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
