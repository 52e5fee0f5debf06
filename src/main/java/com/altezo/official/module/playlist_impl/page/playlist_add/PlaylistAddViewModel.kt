/*
 * Drives a list page of playlists, each row with a checked state, where a tap adds or removes the
 * current source in that playlist. fetchItems loads data for source through PlaylistRepository,
 * keeps the returned id in createParams for the create dialog, and maps detail.videos into
 * PlaylistAddItem rows. The LiveData fields back the ListPageDelegate getters that the list frame
 * reads. A tap marks its row loading and calls PlaylistActions.performAction. The result pair from
 * getPlaylistResults, observed through a binding made in dispose, then clears the loading state
 * and sets the check. Rows are refreshed only once setListFrame has supplied a frame.
 */
package com.altezo.official.module.playlist_impl.page.playlist_add

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.altezo.official.base_impl.base.dialogPage.DialogPage
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.playlist_impl.page.playlist_create.PlaylistCreateDialog
import com.altezo.official.module.playlist_interface.PlaylistSource
import com.altezo.official.module.wacth_later_interface.WatchLaterTracker
import com.altezo.official.mvvm.LiveDataBinder
import com.altezo.official.page.list_frame.ListFrame
import com.altezo.official.page.list_frame.ListItem
import com.altezo.official.page.list_frame.ListPageDelegate

import playlistactions.PlaylistActions
import playlisttracking.PlaylistTracker
import repository.PlaylistRepository
import contentsource.ContentSource

import kotlin.math.min

class PlaylistAddViewModel : PageViewModel(), DialogPage, ListPageDelegate<PlaylistAddItem> {

    private val playlistFetcher = PlaylistRepository.getInstance()
    override val loading = MutableLiveData(false)
    /**
     * Size factor derived in dispose from the item count and capped at 4.5; it starts at 1.
     */
    val ratio = MutableLiveData(1f)
    private val error = MutableLiveData(false)
    private val items = MutableLiveData<List<ListItem>>()
    private val listItems = MutableLiveData<List<ListItem>>()
    private val isEmpty = MutableLiveData(false)
    private val loadingMore = MutableLiveData(false)
    private val submitting = MutableLiveData(false)
    private val enabled = MutableLiveData(false)
    private val showFooter = MutableLiveData(false)
    private val toast = MutableLiveData(false)
    private val buttonEnabled = MutableLiveData(false)
    private val totalCount = MutableLiveData<Int>()
    private val checkedCount = MutableLiveData<Int>()
    private val limitCount = MutableLiveData<Int>()
    private var keyword = ""
    /**
     * Looked up through getSharedViewModel on first access, then reused.
     */
    val service: PlaylistActions by lazy {
        getSharedViewModel(PlaylistActions::class.java)
    }
    private var listFrame: ListFrame? = null
    /**
     * Must be set before initData, fetchItems or openCreatePlaylist, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var source: PlaylistSource
    /**
     * Filled from the fetched detail id; openCreatePlaylist reads it, so calling that before a
     * successful fetch throws.
     */
    lateinit var createParams: String

    fun showLoading() {
        loading.value = true
    }

    fun openCreatePlaylist() {
        loading.value = true
        (PlaylistCreateDialog.newInstance(source, createParams) as DialogPageHelper<*>).show()
    }

    override suspend fun fetchItems(): MutableList<PlaylistAddItem>? {
        val result = playlistFetcher.fetchPlaylist(source)
        // A failed fetch surfaces as an exception to the caller; a null detail or a null videos
        // list both return null.
        val detail = result.resultOrThrow()

        if (detail != null) {
            createParams = detail.id
            return detail.videos?.map { PlaylistAddItem(it) }?.toMutableList()
        }
        return null
    }

    override suspend fun loadMoreItems(): MutableList<PlaylistAddItem>? {

        return null
    }

    private var contentSource: ContentSource? = null
    /**
     * When true, dispose also binds the list size to ratio; it has to be set before dispose runs.
     */
    var listSizeEnabled = false

    override fun getContentSource(): ContentSource? {
        return contentSource
    }

    override fun loadingLiveData(): MutableLiveData<Boolean> {
        return loading
    }

    override fun getError(): MutableLiveData<Boolean> {
        return error
    }

    override fun getItems(): MutableLiveData<List<ListItem>> {
        return items
    }

    override fun getListItems(): MutableLiveData<List<ListItem>> {
        return listItems
    }

    override fun getIsEmpty(): MutableLiveData<Boolean> {
        return isEmpty
    }

    override fun getLoadingMore(): MutableLiveData<Boolean> {
        return loadingMore
    }

    override fun getSubmitting(): MutableLiveData<Boolean> {
        return submitting
    }

    override fun getEnabled(): MutableLiveData<Boolean> {
        return enabled
    }

    override fun getShowFooter(): MutableLiveData<Boolean> {
        return showFooter
    }

    override fun getToast(): MutableLiveData<Boolean> {
        return toast
    }

    override fun getButtonEnabled(): MutableLiveData<Boolean> {
        return buttonEnabled
    }

    override fun getTotalCount(): MutableLiveData<Int> {
        return totalCount
    }

    override fun getCheckedCount(): MutableLiveData<Int> {
        return checkedCount
    }

    override fun getLimitCount(): MutableLiveData<Int> {
        return limitCount
    }

    override fun getListFrame(): ListFrame? {
        return listFrame
    }

    override fun setListFrame(frame: ListFrame?) {
        listFrame = frame
    }

    override fun getKeyword(): String {
        return keyword
    }

    override fun initData() {
        if (source == null) {
            error.value = true
        } else {
            loadData()
        }
    }

    /**
     * Registers observers tied to closeEvent through LiveDataBinder; the ratio one is added only
     * when listSizeEnabled is set.
     */
    override fun dispose() {
        if (listSizeEnabled) {
            LiveDataBinder.bind<List<ListItem>>(
                closeEvent,
                getListItems()
            ) {
                if (it?.isNotEmpty() == true) {
                    // Example: 3 items give a ratio of 3.0 and 10 items give 4.5; an empty or null
                    // list leaves the previous value.
                    ratio.value = min(it.size.toFloat(), 4.5f)
                }
            }
        }
        LiveDataBinder.bind(closeEvent, getShowFooter(), Observer {
            // A true footer flag is turned into the error state.
            if (it == true) {
                error.value = true
            }
        })
        // Applies an add/remove result to the list item of the same playlist.
        LiveDataBinder.bind(closeEvent, service.getPlaylistResults(), Observer { pair ->
            listFrame?.run {
                (getItems().firstOrNull { it is PlaylistAddItem && it.playlist.id == pair.first } as? PlaylistAddItem)?.let {
                    val position = getItems().indexOf(it)
                    if (position > -1) {
                        // pair.second becomes the checked state, and the spinner set in
                        // onItemClick is cleared.
                        it.isChecked = pair.second
                        it.isLoading = false
                        notifyItemChanged(position, 1)
                    }
                }
            }
        })
    }

    override fun onItemClick(view: View, item: PlaylistAddItem?) {
        // Null items and disabled rows do nothing, and a checked row of a ReadOnlyPlaylistSource
        // cannot be unchecked.
        if (item == null || item.isDisabled) return
        if (item.isChecked && source is PlaylistSource.ReadOnlyPlaylistSource) return
        getListFrame()?.run {
            (getItems().firstOrNull { it is PlaylistAddItem && it.playlist.id == item.playlist.id } as? PlaylistAddItem)?.let {
                val position = getItems().indexOf(it)
                if (position > -1) {
                    // Shows loading on the matching row until the result pair reaches the observer
                    // bound in dispose.
                    it.isLoading = true
                    notifyItemChanged(position, 1)
                }
            }
        }
        // A checked row looks for a REMOVE action and an unchecked one for ADD; if the playlist
        // has no such action, nothing is sent or logged.
        item.playlist.actions.find { it.type == if (item.isChecked) "REMOVE" else "ADD" }?.let {
            // The third argument is the requested new state: an unchecked row asks for true.
            service.performAction(
                item.playlist.id,
                item.title,
                !item.isChecked,
                it
            )
            // The id wl, matched ignoring case, is logged to WatchLaterTracker and every other id
            // to PlaylistTracker, with the verb taken from isChecked as it stands at logging time.
            if (item.playlist.id.equals("wl", true)) {
                WatchLaterTracker.logAction(
                    "playlist",
                    if (item.isChecked) "remove" else "add"
                )
            } else {
                PlaylistTracker.logAction(if (item.isChecked) "remove" else "add")
            }
        }
    }
}
