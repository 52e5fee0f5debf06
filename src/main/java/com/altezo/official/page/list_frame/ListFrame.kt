package com.altezo.official.page.list_frame

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The list of a list page: its rows in a RecyclerView. [firstPage] loads the first page (again on
 * [reload]), [nextPage] the page after the last one when the list is scrolled to its end; a null
 * page is a failed load. [onState] hears each load start and end.
 */
open class ListFrame(
    recyclerView: RecyclerView,
    private val scope: CoroutineScope,
    private val viewModel: Any?,
    private val firstPage: suspend () -> List<ListItem>?,
    private val nextPage: suspend () -> List<ListItem>?,
    private val onState: (State) -> Unit,
) {
    /** A load's state: [items] is the page a finished load added, null when it failed. */
    class State(val refresh: Boolean, val loading: Boolean, val items: List<ListItem>?, val total: Int, val hasMore: Boolean)

    private val rows = mutableListOf<ListItem>()
    private var job: Job? = null
    private var hasMore = false

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size
        override fun getItemViewType(position: Int) = rows[position].getLayoutId()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            rows[position].bind(holder.itemView, viewModel)
    }

    init {
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                if (!view.canScrollVertically(1)) loadMore()
            }
        })
    }

    fun getItems(): List<ListItem> = rows

    fun notifyItemChanged(position: Int, payload: Any?) = adapter.notifyItemChanged(position, payload)

    /** Loads the first page in place of the rows, and of a load still running. */
    fun reload() {
        job?.cancel()
        onState(State(true, true, null, rows.size, hasMore))
        job = scope.launch {
            val page = firstPage()
            if (page != null) {
                rows.clear()
                rows += page
                adapter.notifyDataSetChanged()
                hasMore = page.isNotEmpty()
            }
            onState(State(true, false, page, rows.size, hasMore))
        }
    }

    fun refresh() = reload()

    /** Loads the next page, unless a load runs or the last page came empty. */
    fun loadMore() {
        if (job?.isActive == true || !hasMore) return
        onState(State(false, true, null, rows.size, hasMore))
        job = scope.launch {
            val page = nextPage()
            if (page != null) {
                val start = rows.size
                rows += page
                adapter.notifyItemRangeInserted(start, page.size)
            }
            if (page != null) hasMore = page.isNotEmpty()
            onState(State(false, false, page, rows.size, hasMore))
        }
    }
}
