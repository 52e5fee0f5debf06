/*
 * Ties the sheet's view model to its views. createMainViewModel gives the view model the source
 * from the arguments. onPageCreate builds a ListFrame over the list, which fetches and pages
 * through the view model and reports each state back, and hands that frame to the view model until
 * onDestroyView takes it away. Playlist repository changes reload the list, and the service's
 * messages show as toasts.
 */
package com.altezo.official.module.playlist_impl.page.playlist_add

import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import aqn.DataBindingConfig
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.altezo.official.module.playlist_interface.PlaylistSource
import com.altezo.official.page.list_frame.ListFrame
import com.tornero.altezo.official.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import repository.PlaylistRepository

/** The "save to playlist" sheet of a source: the account's lists, ticked where they hold it, and a new one. */
class PlaylistAddPage : DialogPageHelper<PlaylistAddViewModel>() {

    override fun createMainViewModel() = getViewModel(PlaylistAddViewModel::class.java).apply {
        // Only pages made by create carry this argument; without it the cast of null throws.
        source = requireArguments().getSerializable(KEY_SOURCE) as PlaylistSource
    }

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.d6, 145)

    override fun onPageCreate() {
        val root = requireView()
        // A failing fetch gives null instead of throwing; each state that is no longer loading
        // clears the page's loading flag.
        val frame = ListFrame(root.findViewById<RecyclerView>(R.id.add_list), viewLifecycleOwner.lifecycleScope, page,
            { runCatching { page.fetchItems() }.getOrNull() }, { page.loadMoreItems() }) { state ->
            page.onFrameState(state)
            if (!state.loading) page.loading.value = false
        }
        page.setListFrame(frame)
        frame.reload()
        root.findViewById<View>(R.id.add_new).setOnClickListener { page.openCreatePlaylist() }
        page.service.message.observe(viewLifecycleOwner) { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        // Changes from elsewhere reload only while loading is true; otherwise they are ignored.
        PlaylistRepository.getInstance().changes.onEach { if (page.loading.value == true) frame.reload() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        // Cleared first so the view model, which outlives the view, keeps no frame built on the
        // destroyed list.
        page.setListFrame(null)
        super.onDestroyView()
    }

    companion object {
        private const val KEY_SOURCE = "source"

        fun create(source: PlaylistSource) = PlaylistAddPage().apply { arguments = bundleOf(KEY_SOURCE to source) }
    }
}
