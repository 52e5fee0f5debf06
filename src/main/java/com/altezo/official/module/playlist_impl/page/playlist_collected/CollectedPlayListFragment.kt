/*
 * Shows the playlists the account saved. The view model's header state drives the back icon, the
 * title and a menu button that appears only with an action. The list loader's flow fills a grouped
 * adapter and switches the empty view. Every observer and collector is bound to the view's
 * lifecycle, so all of them stop with the view and start again with a new one.
 */
package com.altezo.official.module.playlist_impl.page.playlist_collected

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.PageFragment
import com.altezo.official.util.showGroups
import com.tornero.altezo.official.R
import header.themeDrawable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** The playlists the account saved, a page over the main screen. */
class CollectedPlayListFragment : PageFragment() {

    private val page get() = vm as CollectedPlayListViewModel

    override fun createMainViewModel() = obtainViewModel(CollectedPlayListViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.q1, 145)

    override fun onPageCreate() {
        val root = requireView()
        val header = page.getUiState()
        val back = root.findViewById<ImageView>(R.id.page_back)
        header.getIconRes().observe(viewLifecycleOwner) { back.setImageResource(requireContext().themeDrawable(it)) }
        back.setOnClickListener { parentFragmentManager.popBackStack() }
        header.getTitle().observe(viewLifecycleOwner) { root.findViewById<TextView>(R.id.page_title).text = it }
        header.getActionListener().observe(viewLifecycleOwner) { action ->
            root.findViewById<View>(R.id.page_menu).apply {
                // A null action hides the button; the listener still checks it, so a tap after the
                // action turns null does nothing.
                visibility = if (action == null) View.GONE else View.VISIBLE
                setOnClickListener { action?.invoke(it) }
            }
        }
        val list = root.findViewById<RecyclerView>(R.id.playlist_list)
        val adapter = list.showGroups()
        val empty = root.findViewById<View>(R.id.playlist_empty)
        page.listLoader.flow().onEach { state ->
            adapter.update(state.items)
            // The empty view shows only once loading has ended with no items: a list still loading
            // with nothing yet (loading true, zero items) keeps it hidden.
            empty.visibility = if (!state.loading && state.items.isEmpty()) View.VISIBLE else View.GONE
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
