package com.altezo.official.module.channel_impl.page

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altezo.official.module.subscription_interface.SubscriptionModule
import com.tornero.altezo.official.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import paging.PagedLoader

/**
 * Shows a channel tab's rows in [list] while [owner] lives: the pager's rows, the next page when
 * the list is scrolled to its end, the rows again when a subscription changes; [state] shows a
 * load running or failed on an empty list.
 */
internal fun bindChannelRows(list: RecyclerView, pager: PagedLoader<Item>, owner: LifecycleOwner, state: TextView? = null) {
    val adapter = GroupAdapter<GroupieViewHolder>()
    list.layoutManager = LinearLayoutManager(list.context)
    list.adapter = adapter
    list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            if (!view.canScrollVertically(1)) pager.loadMore()
        }
    })
    pager.flow().onEach {
        adapter.update(it.items)
        state?.visibility = if (it.items.isEmpty() && (it.loading || it.error)) View.VISIBLE else View.GONE
        state?.setText(if (it.error) R.string.aqx else R.string.sub_loading)
    }.launchIn(owner.lifecycleScope)
    SubscriptionModule.events().onEach { adapter.notifyDataSetChanged() }.launchIn(owner.lifecycleScope)
}
