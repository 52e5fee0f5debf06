/*
 * A view model for a detail page's playlist panel. It keeps a PlaylistState and the PlayQueue it
 * was set with, turns them into PlaylistRowItem rows with buildItems, and pushes the rows through
 * a StateFlow into a groupie Section that the UI observes. Row taps and menu taps arrive through
 * PlaylistRowItem.Listener and are handled differently for Remote, Local and Playing states,
 * checked against the global player manager's queue. Results are posted to the UI as UiEvent
 * values wrapped in Event, rather than run here. The liked flag follows the repository's
 * likeStates flow, filtered to the shown remote playlist.
 */
package com.altezo.official.module.detail_common.playlist

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.altezo.official.base_impl.AppConstants
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.extractor.host.host_interface.ExtractorResult
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.player_manager_interface.PlayerManagerProvider
import com.altezo.official.module.playlist_interface.PlaylistSource
import com.altezo.official.mvvm.Event
import com.tornero.altezo.official.R
import com.xwray.groupie.Section
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import playlistdata.PlaylistLikeState
import playlistdata.PlaylistRepository
import playlistinfo.PlaylistEntry
import playlistinfo.PlaylistInfo
import playlistqueue.PlaylistTracking
import playlistqueue.RemotePlaylistQueue
import playlistrow.PlaylistRowItem
import playqueue.PlayQueue
import playqueue.PlayQueueItem
import playqueue.PlaylistPlayQueue
import playqueue.SinglePlayQueue
import toast.ToastHelper

class DetailPagePlaylistViewModel : PageViewModel(), PlaylistRowItem.Listener {
    /**
     * Every UI request goes out as one of these, wrapped in Event and set on uiEvents. Events that
     * carry a callback leave it to the UI to run the follow-up step, for example after the user
     * picks play or confirms a clear.
     */
    sealed class UiEvent {
        class ShowPlaylistInfo(val playlistInfo: PlaylistInfo) : UiEvent()
        class ShowVideoItem(val item: PlaylistEntry) : UiEvent()

        /**
         * Carries the player manager's global queue. The callback is null when the item is already
         * the one playing.
         */
        class PlayCurrentQueueItem(
            val queue: PlayQueue?,
            val item: PlayQueueItem,
            val callback: (() -> Unit)?
        ) : UiEvent()

        /**
         * Carries a queue built from a Local playlist, not the player's queue.
         */
        class PlayLocalQueueItem(
            val queue: PlayQueue?,
            val item: PlayQueueItem,
            val callback: (() -> Unit)?
        ) : UiEvent()

        class OpenPlaylist(val source: PlaylistSource) : UiEvent()
        class ConfirmClearQueue(val confirm: () -> Unit) : UiEvent()

        class ShowPlayItem(
            val item: PlayQueueItem,
            val index: Int,
            val queue: PlayQueue?
        ) : UiEvent()

        /**
         * Because index is private, observers can read only item and queue.
         */
        class ShowItemPosition(
            val item: PlayQueueItem,
            private val index: Int,
            val queue: PlayQueue?
        ) : UiEvent()

        /**
         * The index is -1 when no row is selected, since it comes from indexOfFirst.
         */
        class ScrollToItem(val index: Int) : UiEvent()
        object LoginRequired : UiEvent()
        object LocalPlaylistNotice : UiEvent()
    }

    private val buriedPointTransmit: IBuriedPointTransmit = AppConstants.MusicDetailPlaylist.buriedPointTransmit
    private val playlistRepository = PlaylistRepository.instance

    /**
     * This stays null until setPlaylist runs. The LiveData values below map null to false, and the
     * row handlers return early on null.
     */
    private val playlistState = MutableStateFlow<PlaylistState?>(null)
    /**
     * syncWithPlayerQueue and startPlayback compare this by reference with the player's queue to
     * tell whether the player is already on this playlist.
     */
    private var playQueue: PlayQueue? = null

    private val playlistLikedMutable = MutableLiveData<Boolean>()
    val playlistLiked: LiveData<Boolean> = playlistLikedMutable
    val isLocal: LiveData<Boolean> = playlistState.map { it?.isLocal() ?: false }.asLiveData()
    val isSaved: LiveData<Boolean> = playlistState.map { it?.isSaved() ?: false }.asLiveData()
    val isDownloaded: LiveData<Boolean> =
        playlistState.map { it?.isDownloaded() ?: false }.asLiveData()
    val isRemovable: LiveData<Boolean> =
        playlistState.map { it?.isRemovable() ?: false }.asLiveData()

    val scrollPosition = MutableLiveData<Int>()
    val shuffleEnabled = MutableLiveData<Boolean>()

    /**
     * Each new list assigned here triggers the collector in the second init block. StateFlow skips
     * a value that equals the current one, so a rebuilt list that is equal to the old one does not
     * refresh the Section or post a scroll.
     */
    private var mutablePlaylistItems = MutableStateFlow<List<PlaylistRowItem>>(emptyList())
    private val playlistItems: StateFlow<List<PlaylistRowItem>> = mutablePlaylistItems

    val sectionData = MutableLiveData<Section>()

    val uiEvents = MutableLiveData<Event<UiEvent>>()

    /**
     * Blocks overlapping like requests. It is set before launching updateLike and cleared once
     * that call returns.
     */
    private var likeInFlight: Boolean = false

    init {
        // Only Updated events change the liked flag, and only when the state is Remote and the
        // event's playlistId equals the shown playlist's id. Events for other playlists, and every
        // event while the state is Local, Playing or null, are dropped.
        playlistRepository.likeStates
            .onEach { state ->
                if (state is PlaylistLikeState.Updated) {
                    val info = (playlistState.value as? PlaylistState.Remote)?.playlistInfo
                        ?: return@onEach
                    if (state.playlistId != info.id) return@onEach
                    playlistLikedMutable.value = state.liked
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    init {
        // The first emission is the initial empty list, so the Section is created empty; later
        // lists update it in place. A ScrollToItem event is posted on every emission, even when
        // the index is -1.
        playlistItems.onEach { items ->
            sectionData.value?.let {
                it.update(items)
            } ?: run {
                sectionData.value = Section(items)
            }
            val selectedIndex = items.indexOfFirst { it.isSelected }
            uiEvents.value = Event(UiEvent.ScrollToItem(selectedIndex))
        }.flowOn(Dispatchers.Main).launchIn(viewModelScope)
    }

    fun setPlaylist(playlist: PlaylistState, playQueue: PlayQueue) {
        // The same state and queue (by equals) are set again. Only a Playing state rebuilds its
        // rows, because the queue contents may have changed. Other states keep their rows, and
        // shuffle and like are not reset.
        if (playlistState.value == playlist && this.playQueue == playQueue) {
            this.playQueue = playQueue
            (playlist as? PlaylistState.Playing)?.let {
                val items = it.buildItems(playQueue, this)
                mutablePlaylistItems.value = items
            }
            return
        }
        playlistState.value = playlist
        this.playQueue = playQueue
        shuffleEnabled.value = playQueue.isShuffled
        playlistLikedMutable.value = playlist.isLiked()
        // The rows are rebuilt last, after the state, queue, shuffle and like fields have all been
        // set.
        val items = playlist.buildItems(playQueue, this)
        mutablePlaylistItems.value = items
    }

    /**
     * Does nothing if the value is unchanged. The rows are rebuilt only when both a queue and a
     * state are present. Otherwise only the flag changes.
     */
    fun setShuffle(enabled: Boolean) {
        if (shuffleEnabled.value == enabled) return
        shuffleEnabled.value = enabled
        playQueue?.let { queue ->
            playlistState.value?.let {
                val items = it.buildItems(queue, this)
                mutablePlaylistItems.value = items
            }
        }
    }

    /**
     * A Local state builds its own queue around the item. With playNow, the event carries
     * NO_POSITION and the selection is left as it is. Otherwise the selection moves to the
     * matching row. For example, if row 0 is selected and row 1 is tapped, row 0 is cleared, row 1
     * is set and the target index is 1. If the tapped row was already selected, the index stays
     * -1.
     */
    override fun onItemClick(view: View, item: PlayQueueItem, playNow: Boolean) {
        val playlist = playlistState.value ?: return
        if (playlist is PlaylistState.Local) {
            val queue = playlist.buildQueue(item)
            uiEvents.value = Event(UiEvent.ShowItemPosition(item, queue.index, queue))
            return
        }

        var targetIndex = RecyclerView.NO_POSITION
        val lastPlayQueue = playQueue
        if (playNow) {
            uiEvents.value = Event(
                UiEvent.ShowPlayItem(
                    item, targetIndex,
                    lastPlayQueue
                )
            )
        } else {
            // The tracking calls get null for the queue kind when the player has no queue.
            PlaylistTracking.trackItemClick(isCurrentQueuePlaylist(), buriedPointTransmit)
            for ((index, i) in playlistItems.value.withIndex()) {
                val isItem = i.matches(item)
                if (isItem && !i.isSelected) {
                    i.isSelected = true
                    i.notifyChanged()
                    targetIndex = index
                } else if (!isItem && i.isSelected) {
                    i.isSelected = false
                    i.notifyChanged()
                }
            }
            uiEvents.value = Event(
                UiEvent.ShowPlayItem(
                    item, targetIndex,
                    lastPlayQueue
                )
            )
        }

    }

    /**
     * For Remote, the matching playlist entry is shown, or nothing happens if none matches. For
     * Playing, the callback checks again when it runs. If the item has become current by then, the
     * queue is left alone; otherwise removeFromQueue runs. For Local, the callback moves the built
     * queue to the item and reports its new position.
     */
    override fun onItemMoreClick(view: View, item: PlayQueueItem) {
        val playlist = playlistState.value ?: return
        if (playlist is PlaylistState.Remote) {
            val entry = playlist.playlistInfo.entries.find {
                item.matches(it)
            } ?: return
            uiEvents.value = Event(UiEvent.ShowVideoItem(entry))
        } else if (playlist is PlaylistState.Playing) {
            val nowQueue = PlayerManagerProvider.playerManager.queue
            if (isCurrentItem(item)) {
                uiEvents.value = Event(
                    UiEvent.PlayCurrentQueueItem(nowQueue, item, null)
                )
            } else {
                uiEvents.value = Event(
                    UiEvent.PlayCurrentQueueItem(nowQueue, item) {
                        PlaylistTracking.trackPlayItem(isCurrentQueuePlaylist(), buriedPointTransmit)
                        if (!isCurrentItem(item)) {
                            removeFromQueue(item)
                        }
                    })
            }
        } else if (playlist is PlaylistState.Local) {
            val queue = playlist.buildQueue(item)
            uiEvents.value = Event(
                UiEvent.PlayLocalQueueItem(
                    queue, item
                ) {
                    if (!isCurrentItem(item)) {
                        queue.moveTo(queue.indexOf(item))
                        uiEvents.value = Event(UiEvent.ShowItemPosition(queue.item, queue.index, queue))
                    }
                }
            )
        }
    }

    /**
     * Compares by reference, so an equal but different PlayQueueItem does not count as current.
     */
    private fun isCurrentItem(item: PlayQueueItem): Boolean {
        val currentItem = PlayerManagerProvider.playerManager.queue?.item
        return currentItem === item
    }

    private fun clearQueue() {
        //在用户确认后触发“清空队列”的实际行为（由事件回调执行）。
        val playerManager = PlayerManagerProvider.playerManager
        // Without a queue in the player there is nothing to clear. Otherwise the queue is replaced
        // by a single-item queue made from the current one.
        val queue = playerManager.queue ?: return
        PlayerManagerProvider.record("clearQueue")
        playerManager.queue = SinglePlayQueue.justCurrent(queue)
        ToastHelper.showToast(
            this,
            R.string.ahc,
            isLong = true
        )
    }

    /**
     * Does nothing if the item is not in the queue. When items follow the current one, the queue
     * moves to the item. For example, with size 5 and currentIndex 3, 5 − 3 = 2, so moveTo runs.
     * With currentIndex 4, 5 − 4 = 1, so the queue is cleared instead.
     */
    private fun removeFromQueue(item: PlayQueueItem) {
        val queue = PlayerManagerProvider.playerManager.queue ?: return
        val index = queue.indexOf(item)
        if (index >= 0) {
            if (queue.size - queue.currentIndex > 1) {
                queue.moveTo(index)
            } else {
                clearQueue()
            }
        }
    }

    private fun isPlaylistQueue(queue: PlayQueue): Boolean {
        return queue is PlaylistPlayQueue
    }

    /**
     * Returns null rather than false when the player has no queue.
     */
    private fun isCurrentQueuePlaylist(): Boolean? {
        return PlayerManagerProvider.playerManager.queue?.let(::isPlaylistQueue)
    }

    /**
     * Tracking runs before the queue check. With a Remote state, if the player's queue is not this
     * view model's queue, it must be a RemotePlaylistQueue with the same remoteId, or the method
     * returns without refreshing. A Local state shadows the player queue with a queue built from
     * the playlist and reports its position. Playing and null states go straight to refresh.
     */
    fun syncWithPlayerQueue() {
        PlaylistTracking.trackQueueSync(isCurrentQueuePlaylist(), buriedPointTransmit)
        val queue = PlayerManagerProvider.playerManager.queue ?: return
        val playlist = playlistState.value
        when {
            playlist is PlaylistState.Remote -> {
                if (queue !== playQueue) {
                    val remoteQueue = queue as? RemotePlaylistQueue ?: return
                    if (remoteQueue.playlistId != playlist.playlistInfo.remoteId) {
                        return
                    }
                }
            }

            playlist is PlaylistState.Local -> {
                val queue = playlist.buildQueue()
                uiEvents.value = Event(
                    UiEvent.ShowItemPosition(
                        queue.item, queue.index, queue
                    )
                )
            }

            playlist is PlaylistState.Playing -> {}
        }
        PlayerManagerProvider.playerManager.refresh()
    }

    /**
     * Applies the same Remote and Local checks as syncWithPlayerQueue, but to the playback
     * snapshot's queue. It ends by playing the snapshot instead of refreshing.
     */
    fun startPlayback() {
        PlaylistTracking.trackStartPlayback(isCurrentQueuePlaylist(), buriedPointTransmit)
        val playbackSession =
            PlayerManagerProvider.playerManager.playbackSession ?: return
        val snapshot = playbackSession.snapshot ?: return
        val playlist = playlistState.value
        when {
            playlist is PlaylistState.Remote -> {
                if (snapshot.queue !== playQueue) {
                    val remoteQueue = snapshot.queue as? RemotePlaylistQueue ?: return
                    if (remoteQueue.playlistId != playlist.playlistInfo.remoteId) {
                        return
                    }
                }
            }

            playlist is PlaylistState.Local -> {
                val queue = playlist.buildQueue()
                uiEvents.value = Event(
                    UiEvent.ShowItemPosition(
                        queue.item, queue.index, queue
                    )
                )
            }

            playlist is PlaylistState.Playing -> {}
        }
        snapshot.play()
    }

    /**
     * The login check comes before the state check, so logged-out users get LoginRequired even on
     * non-Remote states. The current flag and its matching token are sent. The new liked value is
     * not set here; it arrives through likeStates.
     */
    fun toggleLike() {
        PlaylistTracking.trackLikeToggle(isCurrentQueuePlaylist(), buriedPointTransmit)
        if (!AccountHolder.isLoggedIn()) {
            uiEvents.value = Event(UiEvent.LoginRequired)
            return
        }
        val info = (playlistState.value as? PlaylistState.Remote)?.playlistInfo ?: return
        if (likeInFlight) return
        likeInFlight = true
        val current = playlistLikedMutable.value ?: false
        viewModelScope.launch {
            playlistRepository.updateLike(
                playlistId = info.id,
                token = if (current) info.likeToken else info.unlikeToken,
                liked = current
            )
            likeInFlight = false
        }
    }

    fun showPlaylistInfo() {
        PlaylistTracking.trackShowInfo(isCurrentQueuePlaylist(), buriedPointTransmit)
        val info = (playlistState.value as? PlaylistState.Remote)?.playlistInfo ?: return
        uiEvents.value = Event(UiEvent.ShowPlaylistInfo(info))
    }

    /**
     * Holds the id list of the pending request, so a repeat call with the same list is ignored
     * until the job ends and resets it to null.
     */
    private var videoIds: List<String>? = null
    private var videoIdsJob: Job? = null

    /**
     * Only runs for an incomplete PlaylistPlayQueue in the player. Unavailable streams are dropped
     * first; for example, 3 streams with 1 unavailable give 2 ids to fetch. A single id opens a
     * playlist from that video id without a fetch. A new list cancels the previous job, and a
     * non-Success result posts nothing.
     */
    fun loadPlaylistVideos() {
        PlaylistTracking.trackLoadVideos(isCurrentQueuePlaylist(), buriedPointTransmit)
        if (!AccountHolder.isLoggedIn()) {
            uiEvents.value = Event(UiEvent.LoginRequired)
            return
        }
        val queue = PlayerManagerProvider.playerManager.queue
        if (queue !is PlaylistPlayQueue || queue.isComplete) return
        val streams = queue.streams.filterNot { it.isUnavailable }
        val ids = streams.map { it.videoId }
        if (ids == videoIds) return
        videoIds = ids
        videoIdsJob?.cancel()
        videoIdsJob = viewModelScope.launch {
            if (ids.size == 1) {
                val source = PlaylistSource.fromVideoId(ids.first())
                uiEvents.value = Event(UiEvent.OpenPlaylist(source))
                videoIds = null
                return@launch
            }
            val result = playlistRepository.fetchPlaylistItems(ids)
            if (result is ExtractorResult.Success) {
                val source = PlaylistSource.fromPlaylistInfo(result.data.playlist)
                uiEvents.value = Event(UiEvent.OpenPlaylist(source))
            }
            videoIds = null
        }
    }

    /**
     * A Local state only gets a notice, without tracking. Other states get a confirm prompt only
     * when the player's queue is a PlaylistPlayQueue, and the clear runs later from the confirm
     * callback.
     */
    fun requestClearQueue() {
        if (playlistState.value is PlaylistState.Local) {
            uiEvents.value = Event(UiEvent.LocalPlaylistNotice)
            return
        }
        PlaylistTracking.trackClearQueueRequest(isCurrentQueuePlaylist(), buriedPointTransmit)
        val queue = PlayerManagerProvider.playerManager.queue ?: return
        if (queue !is PlaylistPlayQueue) return
        uiEvents.value = Event(UiEvent.ConfirmClearQueue {
            PlaylistTracking.trackClearQueue(isCurrentQueuePlaylist(), buriedPointTransmit)
            clearQueue()
        })
    }
}
