/*
 * Binds the saved-albums page to its view model: two labels follow the view model's header text
 * and count, and the list's rows follow what its paged loader emits.
 */
package com.altezo.official.module.album_impl.page.album_collected

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.PageFragment
import com.altezo.official.util.showGroups
import com.tornero.altezo.official.R
import kotlinx.coroutines.launch

/** The albums the account saved: a header with their count, then a row each, more on scrolling. */
class CollectedAlbumFragment : PageFragment() {

    override fun createMainViewModel() = obtainViewModel(CollectedAlbumViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_collected_albums, 145)

    override fun onPageCreate() {
        val vm = getMainViewModel() as CollectedAlbumViewModel
        val root = dataBinding.root
        vm.viewState.text.observe(viewLifecycleOwner) { root.findViewById<TextView>(R.id.albums_header).text = it }
        vm.viewState.count.observe(viewLifecycleOwner) { root.findViewById<TextView>(R.id.albums_count).text = it.toString() }
        val rows = root.findViewById<RecyclerView>(R.id.albums_list).showGroups { vm.pagedLoader.loadMore() }
        // Collecting in the view's lifecycle scope stops with the view, so rows are not updated
        // after it is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.pagedLoader.flow().collect {
                rows.update(it.items)
                // The count is the size of the latest emitted list: 20 items makes it 20, which
                // the count observer above writes to its label.
                vm.viewState.count.value = it.items.size
            }
        }
    }
}
