/*
 * Builds a music page's playlist panel from its view model and the player's current queue. Each
 * change in PlayerSdk.playing() looks up site playlist info for a RemotePlaylistQueue, sets the
 * panel title, and passes a state to the view model. The view model's sectionData fills the list
 * once. Button taps call view model methods. The view model's uiEvents come back to open pages and
 * dialogs, move the player, scroll the list or ask for login.
 */
package com.altezo.official.module.detail_common.playlist

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aqn.DataBindingConfig
import com.altezo.official.base_impl.PageType
import com.altezo.official.base_impl.mvvm.PageFragment
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.detail_common.playlist.DetailPagePlaylistViewModel.UiEvent
import com.altezo.official.module.playlist_impl.page.PlaylistPages
import com.altezo.official.module.playlist_interface.PlaylistModule
import com.altezo.official.player.PlayerSdk
import com.tornero.altezo.official.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import parser.PlaylistUrlParser
import playlistqueue.RemotePlaylistQueue
import playqueue.PlayQueue
import playqueue.PlayQueueItem
import repository.PlaylistRepository

/**
 * A music page's playlist panel: the site's playlist it plays, or the queue playing, with shuffle,
 * save, info, save as a playlist, clear and play; a tap selects a video, its play button plays it,
 * "more" plays it or shows the playlist's video.
 */
class DetailPagePlaylistFragment : PageFragment() {

    /**
     * Built once per fragment and passed to the add sheet and to login.
     */
    private val transmit = PageType.MusicDetailPlaylist.toTransmit()

    override fun createMainViewModel() = obtainViewModel(DetailPagePlaylistViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.cc, 145)

    override fun onPageCreate() {
        val vm = getMainViewModel() as DetailPagePlaylistViewModel
        val root = dataBinding.root
        val list = root.findViewById<RecyclerView>(R.id.playlist_rows)
        val adapter = GroupAdapter<GroupieViewHolder>()
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Only the first sectionData value is added. Later values are ignored while the adapter
        // holds groups, so the list is not rebuilt on each emission.
        vm.sectionData.observe(viewLifecycleOwner) { if (adapter.getGroups().isEmpty()) adapter.add(it) }
        PlayerSdk.playing().observe(viewLifecycleOwner) { queue ->
            queue ?: return@observe
            // Only a remote queue gets playlist info. Any other queue, or a playlistId the
            // repository returns no info for, falls back to the queue title and the Playing state.
            val info = (queue as? RemotePlaylistQueue)?.let { PlaylistRepository.getInstance().playlistInfo(it.playlistId) }
            root.findViewById<TextView>(R.id.playlist_panel_title).text = info?.title ?: getString(R.string.queue_title)
            // Remote wraps the info that was found; without it, the panel shows the playing queue.
            vm.setPlaylist(info?.let { PlaylistState.Remote(it) } ?: PlaylistState.Playing, queue)
        }
        root.findViewById<CompoundButton>(R.id.playlist_shuffle).apply {
            // Setting isChecked fires the checked-change listener when the value changes, so an
            // update from the view model comes back through setShuffle.
            vm.shuffleEnabled.observe(viewLifecycleOwner) { isChecked = it }
            setOnCheckedChangeListener { _, checked -> vm.setShuffle(checked) }
        }
        button(R.id.playlist_like, null) { vm.toggleLike() }
        button(R.id.playlist_info, null) { vm.showPlaylistInfo() }
        button(R.id.playlist_save_queue, null) { vm.loadPlaylistVideos() }
        // Only the clear button has a visibility source. The others pass null and keep the
        // visibility from their layout.
        button(R.id.playlist_clear, vm.isRemovable) { vm.requestClearQueue() }
        button(R.id.playlist_play, null) { vm.startPlayback() }
        vm.playlistLiked.observe(viewLifecycleOwner) {
            root.findViewById<TextView>(R.id.playlist_like).setText(if (it) R.string.playlist_saved else R.string.playlist_save)
        }
        // getContentIfNotHandled may yield null, and that case is ignored. Each other event maps
        // to one UI action.
        vm.uiEvents.observe(viewLifecycleOwner) { event ->
            when (val e = event.getContentIfNotHandled()) {
                is UiEvent.ShowPlaylistInfo ->
                    PlaylistPages.openDetail(requireContext(), e.playlistInfo.title, PlaylistUrlParser.urlOf(e.playlistInfo.id))
                is UiEvent.ShowVideoItem -> play(PlayerSdk.playing().value, e.item.videoId)
                is UiEvent.PlayCurrentQueueItem -> e.callback?.invoke()
                is UiEvent.PlayLocalQueueItem -> e.callback?.invoke()
                is UiEvent.OpenPlaylist -> PlaylistModule.openAddSheet(e.source, transmit)
                is UiEvent.ConfirmClearQueue -> AlertDialog.Builder(requireContext()).setMessage(R.string.queue_clear_confirm)
                    .setPositiveButton(android.R.string.ok) { _, _ -> e.confirm() }
                    .setNegativeButton(android.R.string.cancel, null).show()
                is UiEvent.ShowPlayItem -> play(e.queue, e.item)
                is UiEvent.ShowItemPosition -> {}
                is UiEvent.ScrollToItem -> if (e.index >= 0) list.scrollToPosition(e.index)
                is UiEvent.LoginRequired -> AccountHolder.login(requireContext(), transmit)
                is UiEvent.LocalPlaylistNotice -> Toast.makeText(requireContext(), R.string.queue_local_notice, Toast.LENGTH_SHORT).show()
                // Nothing to handle.
                null -> {}
            }
        }
    }

    /**
     * A null queue skips the move and returns null.
     */
    private fun play(queue: PlayQueue?, item: PlayQueueItem) = queue?.moveTo(queue.indexOf(item))

    /**
     * Moves to the first stream with that videoId, so if the id appears twice, the earlier copy
     * plays.
     */
    private fun play(queue: PlayQueue?, videoId: String) = queue?.moveTo(queue.streams.indexOfFirst { it.videoId == videoId })

    /** A button of the panel, shown while [shown] is true (always without it), doing [action]. */
    private fun button(id: Int, shown: LiveData<Boolean>?, action: () -> Unit) {
        // The view is looked up from the root each time a button is set up.
        val view = dataBinding.root.findViewById<View>(id)
        view.setOnClickListener { action() }
        // Without a shown source, no observer is added. With one, false sets GONE, so a hidden
        // button takes no space.
        shown?.observe(viewLifecycleOwner) { view.visibility = if (it) View.VISIBLE else View.GONE }
    }
}
