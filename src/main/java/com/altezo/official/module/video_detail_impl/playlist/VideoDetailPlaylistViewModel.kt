/*
 * Drives the playlist panel of the video detail page. It holds the displayed PlaylistState and the
 * PlayQueue given to setPlayQueueState, and rebuilds the Groupie items from them into
 * _playlistItems. A collector started in init pushes each new item list into one shared Section
 * and emits a ScrollToItem event. User actions such as selecting, clicking, previous/next, like,
 * add-to-playlist and play-all mostly read the player manager's current queue and post
 * Event-wrapped PlaylistEvents on uiEvents for the view to act on. The like flag is also kept in
 * sync from the repository's like events.
 */
package com.altezo.official.module.video_detail_impl.playlist

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.altezo.official.base_impl.PageType
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.extractor.host.host_interface.ExtractorResult
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.player_manager_interface.PlayerManagerHolder
import com.altezo.official.module.playlist_interface.PlaylistSource
import com.altezo.official.module.video_detail_impl.catapult.Catapult
import com.tornero.altezo.official.R
import com.xwray.groupie.Section
import content.ContentInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import listitem.PlaylistItem
import playlist.PlaylistAnalytics
import playlist.PlaylistBackedQueue
import playlistinfo.PlaylistInfo
import playlistinfo.PlaylistStreamItem
import playqueue.PlayQueue
import playqueue.PlayQueueItem
import playqueue.PlaylistPlayQueue
import playqueue.SinglePlayQueue
import repository.PlaylistLikeEvent
import repository.PlaylistRepository
import toast.ToastHelper

/**
 * VideoDetail 页面 Playlist 面板的 ViewModel。
 */
class VideoDetailPlaylistViewModel : PageViewModel(), PlaylistItem.PlaylistItemListener {

    /** UI 事件 */
    sealed class PlaylistEvent {
        /**
         * Emitted by likePlaylist and addQueueToPlaylist when the account is not logged in; it
         * carries no payload.
         */
        object Idle : PlaylistEvent()

        /**
         * Emitted by onItemClicked in a PlaylistInfoState with the stream item that matches the
         * clicked queue item.
         */
        class ShowItem(
            val item: PlaylistStreamItem,
        ) : PlaylistEvent()

        class ShowPlaylistInfo(
            val playlistInfo: PlaylistInfo,
        ) : PlaylistEvent()

        /**
         * 播放控制事件。
         * @param queue 当前播放的 PlayQueue
         * @param item  用户点击的目标列表项
         * @param onConfirm 条目未在播放时非 null，执行后将该条目从队列中移除
         */
        class PlayItem(
            val queue: PlayQueue?,
            val item: PlayQueueItem,
            val onConfirm: (() -> Unit)?,
        ) : PlaylistEvent()

        /**
         * Emitted by addQueueToPlaylist, either with a source built from a single video id or with
         * one built from a fetched playlist.
         */
        class AddToPlaylist(val source: PlaylistSource) : PlaylistEvent()

        /**
         * Emitted by playAllNow; nothing is cleared until the view invokes confirm.
         */
        class ConfirmRemove(val confirm: () -> Unit) : PlaylistEvent()

        /**
         * 条目选中事件，携带当前的 [PlayQueue]。
         */
        class ItemClicked(
            val item: PlayQueueItem,
            /** 被选中项在 UI 列表中的 index，未新选中任何项时为 -1。 */
            val index: Int,
            val queue: PlayQueue?,
        ) : PlaylistEvent()

        /**
         * Emitted after every item-list update; the index is -1 when no item is selected.
         */
        class ScrollToItem(val index: Int) : PlaylistEvent()
    }

    /**
     * Used for the like event stream, updateLike and fetchPlaylistVideos.
     */
    private val playlistRepository = PlaylistRepository.get()

    // 当前展示的播放列表状态
    private val _playlistState = MutableStateFlow<PlaylistState?>(null)

    /**
     * Written by setPlayQueueState from playlist.isLiked() and by the like-event collector in
     * init; likePlaylist reads it to choose the request parameters.
     */
    private val _playlistLiked = MutableLiveData<Boolean>()

    /** 当前播放列表的喜欢状态 */
    val playlistLiked: LiveData<Boolean> = _playlistLiked

    // 衍生状态
    val playlistSelectable: LiveData<Boolean> = _playlistState.map { it?.selectable ?: false }.asLiveData()
    /**
     * Playable follows the state's isSelected() and removable follows its isPlaying(); both are
     * false while no state has been set.
     */
    val playlistPlayable: LiveData<Boolean> = _playlistState.map { it?.isSelected() ?: false }.asLiveData()
    val playlistRemovable: LiveData<Boolean> = _playlistState.map { it?.isPlaying() ?: false }.asLiveData()
    val playlistShareable: LiveData<Boolean> = _playlistState.map { it?.available ?: false }.asLiveData()

    private val _playlistIndex = MutableLiveData<Int>()
    val playlistIndex: MutableLiveData<Int> = _playlistIndex

    /**
     * Set from playQueue.isLiked() on a full state change and by setPlaylistLiked, which compares
     * against it to skip no-op updates.
     */
    private val _queueLiked = MutableLiveData<Boolean>()
    val queueLiked: MutableLiveData<Boolean> = _queueLiked

    /**
     * Each assignment of a new list wakes the init collector; as a StateFlow it skips a value
     * equal to the current one.
     */
    private val _playlistItems = MutableStateFlow<List<PlaylistItem>>(emptyList())
    /** 根据 PlaylistState 重建的 Groupie UI 列表项。 */
    private val playlistItems: StateFlow<List<PlaylistItem>> = _playlistItems

    /** 持有列表项的 Groupie Section。 */
    private val _playlistInfoEvents = MutableLiveData<Section>()

    /**
     * Created once on the first emission and then updated in place, so a view bound to it keeps
     * the same Section instance.
     */
    val playlistInfoEvents: MutableLiveData<Section> = _playlistInfoEvents

    /**
     * Ids of the add-to-playlist request in flight; a repeat call with an equal list is ignored
     * until the request finishes and resets it to null.
     */
    private var videoIds: List<String>? = null

    /** UI 事件流（如 ShowItem、PlayItem）。 */
    private val _uiEvents = MutableLiveData<com.altezo.official.mvvm.Event<PlaylistEvent>>()
    val uiEvents: MutableLiveData<com.altezo.official.mvvm.Event<PlaylistEvent>> = _uiEvents

    /**
     * The queue last passed to setPlayQueueState; the previous/next guards compare it by identity
     * with the player's queue.
     */
    private var playQueue: PlayQueue? = null
    /**
     * Cancelled before each new add-to-playlist request, so only the latest request can post an
     * event.
     */
    private var loadJob: Job? = null
    /**
     * Stops a second like request from starting while one is running; cleared after updateLike
     * returns.
     */
    private var likeInProgress = false

    private val _playlistStateFlow = MutableStateFlow<PlaylistState?>(null)
    val playlistStateFlow: MutableStateFlow<PlaylistState?> = _playlistStateFlow

    private val _queueState = MutableStateFlow<Pair<PlayQueue, ContentInfo>?>(null)
    val queueState: MutableStateFlow<Pair<PlayQueue, ContentInfo>?> = _queueState

    private val _playingState = MutableStateFlow<Catapult.Action.Data?>(null)
    val playingState: MutableStateFlow<Catapult.Action.Data?> = _playingState

    /** 初始化喜欢状态同步和 LiveData 事件转发。 */
    init {
        // 同步当前播放列表的喜欢状态变化
        playlistRepository.likeEvents()
            .onEach { event ->
                if (event is PlaylistLikeEvent.Changed) {
                    // Only a PlaylistInfoState has a like id, so events that arrive while a queue
                    // state is shown are dropped.
                    val info = (_playlistState.value as? PlaylistState.PlaylistInfoState)?.info()
                        ?: return@onEach
                    // Events for other playlists share this stream; matching on likeId keeps them
                    // from changing this panel's flag.
                    if (event.likeId() == info.likeId()) {
                        _playlistLiked.value = event.isLiked()
                    }
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)

        // flowOn(Main) placed after onEach makes the body run on the main thread, which
        // LiveData.value assignments require.
        playlistItems
            .onEach { items ->
                val currentSection = _playlistInfoEvents.value
                // The StateFlow's initial empty list reaches this branch first, so the Section
                // starts empty.
                if (currentSection == null) {
                    _playlistInfoEvents.value = Section(items)
                } else {
                    currentSection.update(items)
                }

                // 发出选中项位置的 ScrollToItem 事件（无选中项时为 -1）
                val selectedIndex = items.indexOfFirst { item -> item.isSelected() }
                _uiEvents.value =
                    com.altezo.official.mvvm.Event(PlaylistEvent.ScrollToItem(selectedIndex))
            }
            .flowOn(kotlinx.coroutines.Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    /**
     * When the same state and queue (by equals) arrive again, only a PlayQueueState rebuilds its
     * items. removeItemFromQueue relies on this after it mutates the same queue object in place.
     * The like flags are not refreshed on this path.
     */
    fun setPlayQueueState(
        playlist: PlaylistState,
        playQueue: PlayQueue,
    ) {
        // 状态与队列均无变化时，仅对 PlayQueueState 重建列表项
        if (_playlistState.value == playlist && this.playQueue == playQueue) {
            this.playQueue = playQueue
            if (playlist is PlaylistState.PlayQueueState) {
                _playlistItems.value = playlist.buildItems(playQueue, this)
            }
            return
        }

        // Full update: store the state and queue, refresh both like flags, then rebuild the items.
        _playlistState.value = playlist
        this.playQueue = playQueue
        _queueLiked.value = playQueue.isLiked()
        _playlistLiked.value = playlist.isLiked()
        _playlistItems.value = playlist.buildItems(playQueue, this)
    }

    /**
     * A rebuild needs both a queue and a state, so before the first setPlayQueueState call only
     * the flag is stored.
     */
    fun setPlaylistLiked(value: Boolean) {
        if (_queueLiked.value == value) return
        _queueLiked.value = value
        val queue = playQueue ?: return
        val state = _playlistState.value ?: return
        _playlistItems.value = state.buildItems(queue, this)
    }

    /**
     * With selected true, ItemClicked is emitted with index -1 and no flags or analytics change.
     * Otherwise the matching item is marked selected and every other selected item is cleared.
     * Example: items [A(selected), B], item B → A is cleared, B is selected, index 1.
     */
    override fun onItemSelected(
        view: View,
        item: PlayQueueItem,
        selected: Boolean,
    ) {
        val queue = playQueue

        if (selected) {
            _uiEvents.value =
                com.altezo.official.mvvm.Event(PlaylistEvent.ItemClicked(item, -1, queue))
            return
        }

        PlaylistAnalytics.logItemSelect(
            isQueuePlaylist(), PageType.VideoDetailPlaylist.pageName()
        )

        // 不重写 index，只维护 isSelected 标志。
        // 计算被选中项的位置并通过 ItemClicked 传递给 View。
        var selectedIdx = -1
        // Flags are changed on the existing item objects and no new list is assigned, so
        // _playlistItems does not emit and no ScrollToItem follows. An item that was already
        // selected leaves selectedIdx at -1.
        playlistItems.value.forEachIndexed { idx, playlistItem ->
            val isItem = playlistItem.matches(item)
            if (isItem && !playlistItem.isSelected()) {
                playlistItem.setSelected(true)
                playlistItem.notifyChanged()
                selectedIdx = idx
            } else if (!isItem && playlistItem.isSelected()) {
                playlistItem.setSelected(false)
                playlistItem.notifyChanged()
            }
        }
        _uiEvents.value =
            com.altezo.official.mvvm.Event(PlaylistEvent.ItemClicked(item, selectedIdx, queue))
    }

    /**
     * 点击播放列表条目：
     * - 播放列表信息状态：展示对应的条目
     * - 播放队列状态：发出 PlayItem 事件
     */
    override fun onItemClicked(
        view: View,
        item: PlayQueueItem,
    ) {
        // Clicks before any state is set are ignored, as are clicks whose item has no matching
        // stream in the info state.
        val state = _playlistState.value ?: return
        if (state is PlaylistState.PlaylistInfoState) {
            val streamItem = state.info().items().firstOrNull { item.matches(it) } ?: return
            _uiEvents.value =
                com.altezo.official.mvvm.Event(PlaylistEvent.ShowItem(streamItem))
            return
        }

        if (state is PlaylistState.PlayQueueState) {
            // The event carries the player manager's current queue, not the queue shown in the
            // panel.
            val currentQueue = PlayerManagerHolder.get().currentQueue()

            // An item that is already playing gets no confirm callback, so there is nothing to
            // remove.
            if (isItemPlaying(item)) {
                _uiEvents.value =
                    com.altezo.official.mvvm.Event(PlaylistEvent.PlayItem(currentQueue, item, null))
            } else {
                _uiEvents.value =
                    com.altezo.official.mvvm.Event(PlaylistEvent.PlayItem(currentQueue, item) {
                        PlaylistAnalytics.logPlayItem(
                            isQueuePlaylist(), PageType.VideoDetailPlaylist.pageName()
                        )

                        // The callback runs later, when the view confirms, so whether the item is
                        // playing is checked again at that time.
                        if (isItemPlaying(item)) return@PlayItem

                        removeItemFromQueue(item)
                    })
            }
        }
    }

    /** 判断当前队列项是否正在播放 */
    private fun isItemPlaying(item: PlayQueueItem): Boolean {
        // Identity comparison: an equal but separate item instance does not count as playing.
        val currentQueue = PlayerManagerHolder.get().currentQueue()
        val playing = currentQueue?.currentItem() ?: return false
        return playing === item
    }

    private fun clearQueueExceptCurrent() {
        val mgr = PlayerManagerHolder.get()
        val queue = mgr.currentQueue() ?: return
        PlayerManagerHolder.trace(method = "clearQueue")
        // The manager's queue is replaced by a one-item queue built from the current queue.
        val onlyCurrentQueue = SinglePlayQueue.justCurrent(queue)
        mgr.setQueue(onlyCurrentQueue)
        ToastHelper.show(this, R.string.queue_cleared, longDuration = true)
    }

    private fun removeItemFromQueue(item: PlayQueueItem) {
        val mgr = PlayerManagerHolder.get()
        val queue = mgr.currentQueue() ?: return
        val index = queue.indexOf(item)
        if (index < 0) return

        // Example: size 5, currentIndex 2 → 3 > 1, so only the item at index is removed. With size
        // 3 and currentIndex 2 the difference is 1, so clearQueueExceptCurrent runs and drops
        // every other item, not only this one.
        if (queue.size() - queue.currentIndex() > 1) {
            queue.remove(index)
        } else {
            clearQueueExceptCurrent()
        }
        val state = _playlistState.value
        // The manager may now hold the new single queue; it is passed on so the panel shows it.
        if (state != null) setPlayQueueState(state, mgr.currentQueue() ?: queue)
    }

    /**
     * 判断 PlayQueue 是否为 [PlaylistPlayQueue]。
     */
    private fun isPlaylistQueue(queue: PlayQueue): Boolean {
        return queue is PlaylistPlayQueue
    }

    /**
     * Returns null when there is no queue, so the analytics calls receive a third value besides
     * true and false.
     */
    private fun isQueuePlaylist(): Boolean? {
        val queue = PlayerManagerHolder.get().currentQueue() ?: return null
        return isPlaylistQueue(queue)
    }

    fun playPreviousOrNext() {
        PlaylistAnalytics.logPlayPrevious(
            isQueueInPlaylist = isQueuePlaylist(),
            pageName = PageType.VideoDetailPlaylist.pageName()
        )

        val mgr = PlayerManagerHolder.get()
        val player = mgr.player() ?: return
        val holder = player.controller() ?: return
        // 仅当播放器的队列与当前展示的播放列表对应时才执行
        if (holder.queue !== playQueue) {
            val state = _playlistState.value
            if (state is PlaylistState.PlaylistInfoState) {
                val q = holder.queue as? PlaylistBackedQueue ?: return
                if (q.playlistId != state.info().id) return
            }
        }
        holder.playPrevious()
    }

    fun playQueueOrNext() {
        PlaylistAnalytics.logPlayNext(
            isQueueInPlaylist = isQueuePlaylist(),
            pageName = PageType.VideoDetailPlaylist.pageName()
        )

        val queue = PlayerManagerHolder.get().currentQueue() ?: return
        // Same guard as playPreviousOrNext, but checked against the manager's current queue rather
        // than the controller's.
        if (queue !== playQueue) {
            val state = _playlistState.value
            if (state is PlaylistState.PlaylistInfoState) {
                val q = queue as? PlaylistBackedQueue ?: return
                if (q.playlistId != state.info().id) return
            }
        }
        PlayerManagerHolder.get().playNext()
    }

    fun likePlaylist() {
        PlaylistAnalytics.logLike(
            isQueueInPlaylist = isQueuePlaylist(),
            pageName = PageType.VideoDetailPlaylist.pageName()
        )

        if (!AccountHolder.isLoggedIn()) {
            _uiEvents.value = com.altezo.official.mvvm.Event(PlaylistEvent.Idle)
            return
        }

        // Only a PlaylistInfoState can be liked; the flag is set after the login and state checks,
        // so those early returns leave it unset.
        val info = (_playlistState.value as? PlaylistState.PlaylistInfoState)?.info() ?: return
        if (likeInProgress) return
        likeInProgress = true
        // _playlistLiked is not changed here; the panel flag changes only when the repository
        // emits a matching Changed event to the init collector.
        val wasLiked = _playlistLiked.value ?: false

        viewModelScope.launch {
            playlistRepository.updateLike(
                info.likeId(),
                if (wasLiked) info.likedParams() else info.notLikedParams(),
                wasLiked
            )
            likeInProgress = false
        }
    }

    fun openPlaylistInfo() {
        PlaylistAnalytics.logOpenInfo(
            isQueueInPlaylist = isQueuePlaylist(),
            pageName = PageType.VideoDetailPlaylist.pageName()
        )

        // Only an info state has playlist info to show; in a queue state the call only logs
        // analytics.
        val info = (_playlistState.value as? PlaylistState.PlaylistInfoState)?.info() ?: return
        _uiEvents.value = com.altezo.official.mvvm.Event(PlaylistEvent.ShowPlaylistInfo(info))
    }

    fun addQueueToPlaylist() {
        PlaylistAnalytics.logAddToQueue(
            isQueueInPlaylist = isQueuePlaylist(),
            pageName = PageType.VideoDetailPlaylist.pageName()
        )

        if (!AccountHolder.isLoggedIn()) {
            _uiEvents.value = com.altezo.official.mvvm.Event(PlaylistEvent.Idle)
            return
        }

        val queue = PlayerManagerHolder.get().currentQueue() ?: return
        // Only a non-empty PlaylistPlayQueue is turned into a playlist; any other queue is
        // ignored.
        if (queue !is PlaylistPlayQueue || queue.isEmpty()) return

        // 提取视频 ID。
        val ids = queue.streams
            .filter { !it.isUnavailable() }
            .map { it.videoId() }

        // List equality compares the ids in order, so the same ids as the request in flight are
        // ignored.
        if (ids == videoIds) return
        videoIds = ids
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // A single id is resolved without a network fetch.
            if (ids.size == 1) {
                val resolved = PlaylistSource.fromId(ids.first())
                _uiEvents.value =
                    com.altezo.official.mvvm.Event(PlaylistEvent.AddToPlaylist(resolved))
                videoIds = null
                return@launch
            }

            val result = playlistRepository.fetchPlaylistVideos(ids)
            // When the fetch does not succeed, no event is posted, but videoIds is still reset so
            // the same ids can be tried again.
            if (result is ExtractorResult.Success) {
                _uiEvents.value = com.altezo.official.mvvm.Event(
                    PlaylistEvent.AddToPlaylist(PlaylistSource.fromExtractor(result.data.playlist()))
                )
            }
            videoIds = null
        }
    }

    fun playAllNow() {
        PlaylistAnalytics.logPlayAll(
            isQueueInPlaylist = isQueuePlaylist(),
            pageName = PageType.VideoDetailPlaylist.pageName()
        )

        val queue = PlayerManagerHolder.get().currentQueue() ?: return
        // Only a PlaylistPlayQueue offers this; the view must call the ConfirmRemove callback
        // before the queue is cleared down to its current item.
        if (queue !is PlaylistPlayQueue) return

        _uiEvents.value = com.altezo.official.mvvm.Event(
            PlaylistEvent.ConfirmRemove {
                PlaylistAnalytics.logClearQueue(
                    isQueuePlaylist(), PageType.VideoDetailPlaylist.pageName()
                )
                clearQueueExceptCurrent()
            }
        )
    }

}
