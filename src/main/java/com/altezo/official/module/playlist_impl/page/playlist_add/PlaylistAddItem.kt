package com.altezo.official.module.playlist_impl.page.playlist_add

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.altezo.official.page.list_frame.ListItem
import com.tornero.altezo.official.R
import repository.PlaylistEntry

/** One of the account's lists in the "save to playlist" sheet: ticked while it holds the source. */
class PlaylistAddItem(val playlist: PlaylistEntry) : ListItem {

    val title: String get() = playlist.title

    var isChecked = playlist.checked

    /** While the site edits the list. */
    var isLoading = false

    val isDisabled: Boolean get() = isLoading

    override fun getLayoutId() = R.layout.zb

    override fun bind(view: View, viewModel: Any?) {
        view.findViewById<TextView>(R.id.add_title).text = title
        view.findViewById<CheckBox>(R.id.add_checked).isChecked = isChecked
        view.findViewById<View>(R.id.add_progress).visibility = if (isLoading) View.VISIBLE else View.GONE
        view.setOnClickListener { (viewModel as? PlaylistAddViewModel)?.onItemClick(it, this) }
    }
}
