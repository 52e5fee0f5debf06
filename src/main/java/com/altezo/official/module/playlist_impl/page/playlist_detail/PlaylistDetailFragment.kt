/*
 * A playlist's page. createMainViewModel takes the name and url from the arguments. onPageCreate
 * binds the header with back popping the page. The pager's flow fills a grouped adapter that asks
 * for more at its end. Option lists become popup menus, messages become a fixed toast, and
 * deletions and any repository event refresh the pager. Every collector runs in the view's
 * lifecycle scope.
 */
package com.altezo.official.module.playlist_impl.page.playlist_detail

import android.widget.PopupMenu
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.PageFragment
import com.altezo.official.util.showGroups
import com.tornero.altezo.official.R
import header.bindPageHeader
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import repository.PlaylistRepository

/** A playlist's page over the main screen: its header, saving it, its videos paged as it is scrolled. */
class PlaylistDetailFragment : PageFragment() {

    private val page get() = vm as PlaylistDetailViewModel

    override fun createMainViewModel() = obtainViewModel(PlaylistDetailViewModel::class.java).apply {
        // Missing arguments become empty strings, and the thumbnail starts blank.
        playlistName = requireArguments().getString(KEY_NAME).orEmpty()
        playlistUrl = requireArguments().getString(KEY_URL).orEmpty()
        playlistThumbnailUrl = ""
    }

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.cz, 145)

    override fun onPageCreate() {
        val root = requireView()
        root.bindPageHeader(viewLifecycleOwner, page.getHeaderState()) { parentFragmentManager.popBackStack() }
        // A deleted video refreshes the whole pager instead of removing its row.
        page.deleteVideoItemUiChange = { _, _ -> page.pager.refresh(false) }
        val adapter = root.findViewById<RecyclerView>(R.id.playlist_list).showGroups { page.pager.loadMore() }
        val scope = viewLifecycleOwner.lifecycleScope
        page.pager.flow().onEach { adapter.update(it.items) }.launchIn(scope)
        page.itemsFlow.onEach { options ->
            PopupMenu(requireContext(), root.findViewById(R.id.page_menu)).apply {
                // Each option's index serves as its item id and order, so a click maps back: the
                // third option gets id 2 and options[2].
                options.forEachIndexed { i, option -> menu.add(0, i, i, option.titleRes) }
                setOnMenuItemClickListener { page.onOptionSelected(options[it.itemId]); true }
            }.show()
        }.launchIn(scope)
        // The message's value is not shown: every message gives the same fixed text.
        page.messageFlow.onEach { Toast.makeText(requireContext(), R.string.playlist_prompt_message, Toast.LENGTH_LONG).show() }.launchIn(scope)
        // Any repository event refreshes the pager, whichever playlist it concerns.
        PlaylistRepository.getInstance().eventFlow().onEach { page.pager.refresh(false) }.launchIn(scope)
    }

    companion object {
        const val KEY_NAME = "playlist_name"
        const val KEY_URL = "playlist_url"
    }
}
