/*
 * Wires the notifications page's views to two fragment-scoped view models: the header model feeds
 * the back icon, title and unread badge, and the list model holds rows, load flags and one-shot UI
 * events. Loads run as coroutines in the view's lifecycle scope and share one job, so a refresh
 * cancels whatever load is running and a page load waits while any load runs. Each loaded page
 * lands in itemModelsLiveData, whose observer pushes the rows into the adapter and settles the
 * empty state. The fragment registers itself as the list model's listFrame only while its view
 * exists.
 */
package com.altezo.official.module.app_notification.impl.ui.notifications

import abr.AppNotificationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altezo.official.module.app_notification.impl.ui.list.NotificationListViewModel
import com.altezo.official.module.app_notification.impl.ui.list.NotificationListViewModel.UiEvent
import com.altezo.official.module.comments_impl.comment.notification.NotificationCommentsFragment
import com.altezo.official.module.deeplink_interface.DeeplinkNavigator
import com.altezo.official.util.PageOpener
import com.altezo.official.page.list_frame.ListFrameHost
import com.altezo.official.page.list_frame.ListItem
import com.tornero.altezo.official.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import util.setImageAttr

/**
 * The notifications page: its header ([NotificationsViewModel]: back, title, the unread count)
 * over the signed-in account's notifications ([NotificationListViewModel]), more on scrolling.
 * A video's row opens the video, a comment's the comments it points at; a row's menu hides it or turns its
 * channel's off.
 */
class NotificationsFragment : Fragment(R.layout.fragment_app_notifications), ListFrameHost {

    /**
     * Both view models belong to the fragment, not its view, so rows and flags outlive a view
     * rebuild; lazy keeps creation until onViewCreated first reads them.
     */
    private val header by lazy { ViewModelProvider(this)[NotificationsViewModel::class.java] }
    private val list by lazy { ViewModelProvider(this)[NotificationListViewModel::class.java] }
    private val rows = Rows()
    /**
     * One job for refresh and load-more alike: refresh cancels it, and loadMore returns while it
     * is active.
     */
    private var job: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val owner = viewLifecycleOwner
        val state = header.viewState
        val icon = view.findViewById<ImageView>(R.id.notifications_icon)
        val badge = view.findViewById<TextView>(R.id.notifications_count)
        state.icon.observe(owner) { icon.setImageAttr(it) }
        icon.setOnClickListener { parentFragmentManager.popBackStack() }
        // The title is seeded before the observer is added, so the first observation already shows
        // it.
        state.text.value = getString(R.string.notifications_title)
        state.text.observe(owner) { view.findViewById<TextView>(R.id.notifications_title).text = it }
        // A count of 0 hides the badge; 3 shows it reading "3".
        state.count.observe(owner) {
            badge.text = it.toString()
            badge.visibility = if (it > 0) View.VISIBLE else View.GONE
        }
        // Collected in the view's lifecycle scope, so the unread count stops feeding the header
        // once the view is destroyed.
        AppNotificationManager.unreadCount.onEach { state.count.value = it }.launchIn(owner.lifecycleScope)

        val recycler = view.findViewById<RecyclerView>(R.id.notifications_list)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = rows
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list's end is reached, and onScrolled
                // can fire several times there; loadMore's job check drops the repeats.
                if (!view.canScrollVertically(1)) loadMore()
            }
        })
        val stateLine = view.findViewById<TextView>(R.id.notifications_state)
        // The state line is a retry button only while the list is in error; taps in other states
        // do nothing.
        stateLine.setOnClickListener { if (list.errorLiveData.value == true) list.retry() }
        fun showState() {
            // One line for the list's state, in priority order: loading over error over empty;
            // when none holds, the line is hidden.
            val text = when {
                list.refreshingLiveData.value == true -> getString(list.loadingResLiveData.value!!)
                list.errorLiveData.value == true -> getString(list.titleResLiveData.value!!) + "\n" + getString(list.retryResLiveData.value!!)
                list.emptyLiveData.value == true -> getString(R.string.notifications_empty)
                else -> null
            }
            stateLine.text = text
            stateLine.visibility = if (text == null) View.GONE else View.VISIBLE
        }
        list.refreshingLiveData.observe(owner) { showState() }
        list.errorLiveData.observe(owner) { showState() }
        list.emptyLiveData.observe(owner) { showState() }
        // The observer mirrors the rows into listLiveData and the adapter; emptiness is decided
        // only once refreshing is false, so a refresh in flight never shows the empty message.
        list.itemModelsLiveData.observe(owner) {
            list.listLiveData.value = it
            rows.submit(it)
            if (list.refreshingLiveData.value == false) list.emptyLiveData.value = it.isEmpty()
        }
        // An empty message shows no toast; a length code of 1 gives a short toast and any other
        // value a long one.
        list.toastLiveData.observe(owner) { (message, short) ->
            if (message.isNotEmpty()) Toast.makeText(requireContext(), message, if (short == 1) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()
        }
        // Events whose content comes back null are skipped, so only events with content reach
        // onUiEvent.
        list.uiEvents.observe(owner) { event -> event.getContentIfNotHandled()?.let(::onUiEvent) }
        // Lets the list model reach this fragment as its ListFrameHost; onDestroyView clears it so
        // no destroyed view stays reachable.
        list.listFrame = this
        // Loads only when there are no rows yet, so rows kept in the view model across a view
        // rebuild are shown without reloading.
        if (list.itemModelsLiveData.value.isNullOrEmpty()) refresh()
    }

    override fun onDestroyView() {
        list.listFrame = null
        super.onDestroyView()
    }

    /** Loads the first page in place of the rows. */
    override fun refresh() {
        job?.cancel()
        list.refreshingLiveData.value = true
        list.errorLiveData.value = false
        job = viewLifecycleOwner.lifecycleScope.launch {
            // A throwing load becomes a null page, which is shown as the error state instead of
            // crashing the scope.
            val page = runCatching { list.loadInitial() }.getOrNull()
            list.refreshingLiveData.value = false
            if (page == null) {
                list.errorLiveData.value = true
            } else {
                // Further pages are allowed only while the view model's query is non-empty after
                // the load.
                list.loadMoreEnabled.value = list.query.isNotEmpty()
                list.itemModelsLiveData.value = page
            }
        }
    }

    private fun loadMore() {
        // A null loadMoreEnabled counts as disabled, as does any running load, refresh included.
        if (job?.isActive == true || list.loadMoreEnabled.value != true) return
        list.loadingMoreLiveData.value = true
        job = viewLifecycleOwner.lifecycleScope.launch {
            val page = runCatching { list.loadMore() }.getOrNull()
            list.loadingMoreLiveData.value = false
            // A failed page keeps the rows shown and sets no error; the next scroll to the end
            // tries again.
            if (page != null) {
                list.loadMoreEnabled.value = list.query.isNotEmpty()
                // New rows are appended: 20 shown plus a page of 10 gives 30.
                list.itemModelsLiveData.value = list.itemModelsLiveData.value.orEmpty() + page
            }
        }
    }

    private fun onUiEvent(event: UiEvent) {
        val context = requireContext()
        when (event) {
            is UiEvent.VideoClick ->
                DeeplinkNavigator.navigate(context, "${DeeplinkNavigator.SCHEME}://video?id=${event.item.videoId()}", false)
            is UiEvent.CommentLinkClick -> PageOpener.open(context, NotificationCommentsFragment.newInstance(event.params.link))
            is UiEvent.OptionsMenu -> {
                // The anchor is weakly held; if its view is gone, no menu is shown.
                val anchor = event.anchor.get() ?: return
                val menu = PopupMenu(context, anchor)
                // Each item's id is its index in options, so a click on id 2 maps back to
                // options[2].
                event.options.forEachIndexed { index, option -> menu.menu.add(0, index, index, option.text()) }
                menu.setOnMenuItemClickListener {
                    event.onOptionClick(event.options[it.itemId])
                    true
                }
                menu.show()
            }
        }
    }

    /**
     * Each row's view type is its layout id, so onCreateViewHolder inflates the view type directly
     * and binding is left to the row item, given the list view model.
     */
    private inner class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<ListItem> = emptyList()

        fun submit(list: List<ListItem>) {
            items = list
            // The whole list is swapped and every row rebound, with no diffing.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size
        override fun getItemViewType(position: Int) = items[position].getLayoutId()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = items[position].bind(holder.itemView, list)
    }
}
