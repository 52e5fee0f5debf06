package com.altezo.official.page.list_business_impl

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altezo.official.page.list_business_impl.recyclerview.FeedAdapter
import com.altezo.official.page.list_business_impl.recyclerview.FeedLayoutManager
import com.altezo.official.page.list_business_interface.RemovableItem
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.launch
import paging.PagedLoader

/**
 * Shows a paged feed in a fragment's list: the rows the loader has, the next page loaded as the
 * user nears the end, and a line for an empty list or a failed load (a tap loads again).
 */
object FeedListBinder {

    /** Rows from the end at which the next page starts loading. */
    private const val PREFETCH = 3

    fun bind(owner: Fragment, list: RecyclerView, state: TextView, pager: PagedLoader<Item>): FeedAdapter<GroupieViewHolder> {
        val adapter = FeedAdapter<GroupieViewHolder>()
        list.layoutManager = FeedLayoutManager(list.context, adapter)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                val last = (view.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                if (last >= adapter.itemCount - PREFETCH) pager.loadMore()
            }
        })
        state.setOnClickListener { pager.refresh(true) }
        owner.viewLifecycleOwner.lifecycleScope.launch {
            pager.flow().collect { page ->
                adapter.update(page.items)
                val message = when {
                    page.loading || page.items.isNotEmpty() -> 0
                    page.error -> R.string.feed_error
                    else -> R.string.feed_empty
                }
                state.visibility = if (message == 0) View.GONE else View.VISIBLE
                if (message != 0) state.setText(message)
            }
        }
        return adapter
    }

    /** Shows the row of [url] removed, or as itself again. */
    fun FeedAdapter<GroupieViewHolder>.setRemoved(url: String, removed: Boolean) =
        getItems().filterIsInstance<RemovableItem>().firstOrNull { it.url == url }?.setRemoved(removed)
}
