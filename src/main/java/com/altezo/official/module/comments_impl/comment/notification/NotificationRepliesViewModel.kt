/*
 * Keeps a paged list of replies to one comment in sync with CommentRepository and turns clicks on
 * those replies into tracking calls and one-shot UiAction events on stateEvents. setup must run
 * before any load, because the fetches and the like, dislike and delete calls all stop early while
 * url or commentId is null. The first page comes from loadReplies, which also stores the header
 * model and the response. Later pages come from loadComments, which uses nextPage from the base
 * class. Repository events for the same url then patch the list in place, and a pending reset from
 * setup becomes a single OpenReplies event after the first load.
 */
package com.altezo.official.module.comments_impl.comment.notification

import aqp.CallResult
import aqp.CancellationCheck
import aqp.ErrorHandler
import wx.CommentItem
import wx.CommentPage
import acv.CommentEvent
import acv.CommentRepository
import acp.CommentContent
import acr.HeaderItemModel
import acr.CommentItemState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import logging.AppLogger
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.comments_impl.comment.ui.CommentListState
import com.altezo.official.module.comments_impl.comment.ui.base.BaseCommentListViewModel
import com.altezo.official.module.comments_interface.CommentTracker
import com.altezo.official.mvvm.Event
import com.tornero.altezo.official.R
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import parser.PlaylistUrlParser
import java.util.concurrent.CancellationException

/**
 * Shows the replies to one comment and handles the actions on them.
 */
class NotificationRepliesViewModel : BaseCommentListViewModel<CommentItemState>(),
    HeaderItemModel.HeaderListener,
    CommentItemState.CommentItemListener {

    /**
     * Requests to the UI, each wrapped in Event on stateEvents. DeleteComment carries a callback
     * that performs the delete, so nothing is removed until the UI invokes that callback.
     */
    sealed class UiAction {
        class OpenUrl(val videoUrl: String) : UiAction()
        class OpenReplies(val item: CommentItem? = null) : UiAction()
        class OpenAvatar(val item: CommentItem) : UiAction()
        class EditComment(val item: CommentItem, val content: CommentContent) : UiAction()
        class DeleteComment(private val item: CommentItem, val action: () -> Unit) : UiAction()
        object LoginRequired : UiAction()
    }

    /**
     * Gets ReplyAddedUpdate events that are comments rather than replies, for the UI to handle;
     * reply-level additions go to the adapter instead.
     */
    val updateEvents = MutableLiveData<CommentEvent.ReplyAddedUpdate>()
    val stateEvents = MutableLiveData<Event<UiAction>>()

    private val repository by lazy { CommentRepository }
    private var url: String? = null
    private var commentId: String? = null
    private var hasReplies: Boolean = false
    private var lastResponse: CommentPage? = null
    private var interactive: Boolean = false
    private var pendingReset: Boolean = false
    lateinit var headerItemModel: HeaderItemModel

    /**
     * Wraps the base class's commentList(), so every event-driven add, replace and remove below
     * changes the list the base class shows.
     */
    private val adapter = CommentListState(commentList())
    private var buriedPointTransmit: IBuriedPointTransmit? = null

    /**
     * Sent only with the first-page fetch; later pages are addressed by the page token alone.
     */
    private var params: String = ""

    val isInteractive: Boolean get() = interactive

    /** The like count of the comment replied to. */
    fun getLikeText(): String = headerItemModel.item?.likeCount.orEmpty()

    /**
     * The subscription lives as long as viewModelScope. The filter reads url when each event
     * arrives, so events that come before setup are compared against null.
     */
    init {
        // Only events for the current url are handled.
        repository.events().filter { it.url() == url }
            .onEach { event ->
                when (event) {
                    is CommentEvent.ReplyAddedUpdate -> if (event.isComment()) {
                        updateEvents.setValue(event)
                    } else {
                        adapter.applyUpdate(event)
                    }
                    is CommentEvent.ReplyChangedUpdate -> if (event.commentId() == commentId) {
                        // When setup reported replies, the whole list is reloaded. With zero
                        // replies, loadReplies fetched nothing, so the changed item is appended
                        // directly instead.
                        if (hasReplies) {
                            reload()
                        } else {
                            adapter.add(
                                toItemState(event.item())
                            )
                        }
                    }
                    is CommentEvent.ReplyRemovedUpdate -> if (!event.isComment()) {
                        // Swaps the target entry for the event's item wrapped in a new item state;
                        // comment-level removals are ignored here.
                        adapter.replace(
                            event.target(),
                            toItemState(event.item())
                        )
                    }
                    is CommentEvent.ReplyDeletedUpdate -> if (event.commentId() == commentId) {
                        adapter.remove(event.target())
                    }
                    is CommentEvent.NoOpUpdate -> {}
                    is CommentEvent.OtherUpdate -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Builds the tracking transmit from the playlist id when the url parses as a playlist,
     * otherwise from the raw url; a null url leaves tracking without a transmit.
     */
    private fun setUrl(url: String?) {
        this.url = url
        this.buriedPointTransmit = if (url != null) {
            val playlistId = PlaylistUrlParser.parse(url)?.id()
            BuriedPointTransmitFactory.create(playlistId ?: url)
        } else {
            null
        }
    }

    fun setup(
        url: String,
        params: String,
        commentId: String,
        replyCount: String,
        pendingReset: Boolean,
        interactive: Boolean
    ) {
        this.setUrl(url)
        this.params = params
        this.commentId = commentId
        // For example, "" and "0" give false and "12" gives true. A false value makes loadReplies
        // skip the network entirely.
        hasReplies = replyCount.isNotEmpty() && replyCount != "0"
        this.pendingReset = pendingReset
        this.interactive = interactive
    }

    override fun refresh() {
        loadFromStart()
    }

    /**
     * First-page loader. A null result means there is nothing to load. With no replies it returns
     * an empty list without fetching but still emits the pending reset.
     */
    override suspend fun loadReplies(): List<CommentItemState>? {
        val url = url ?: return null
        val commentId = commentId ?: return null
        if (!hasReplies) {
            emitResetState()
            return mutableListOf()
        }
        val response = repository.fetchReplies(url, commentId, params)
        // headerItemModel is lateinit and is first assigned here or in loadComments, so
        // getLikeText depends on one of those fetches having finished.
        headerItemModel = response.headerItem()
        lastResponse = response
        emitResetState()
        return response.items()
            .map { toItemState(it) }
            .toMutableList()
    }

    override suspend fun loadComments(): List<CommentItemState>? {
        // An empty next-page token means there are no more pages, and null tells the base class to
        // stop paging.
        if (nextPage().isEmpty()) return null
        val url = url ?: return null
        val commentId = commentId ?: return null
        if (nextPage().isEmpty()) return null
        // Fetches the next page by its page token and replaces the header model with the one that
        // came with that page.
        val response = repository.fetchReplies(url, commentId, pageToken = nextPage())
        headerItemModel = response.headerItem()
        return response.items()
            .map { toItemState(it) }
            .toMutableList()
    }

    /**
     * The flag is cleared before the event is posted, so one setup yields at most one OpenReplies
     * from here.
     */
    private fun emitResetState() {
        if (!pendingReset) return
        pendingReset = false
        stateEvents.setValue(Event(UiAction.OpenReplies()))
    }

    override fun onClickHeaderInfo() {
        CommentTracker.track(
            "clickHeaderInfo",
            isLogin(),
            isInteractive,
            buriedPointTransmit = buriedPointTransmit
        )
        // Opens the thread's own url; nothing is posted while url is unset.
        url?.let { stateEvents.setValue(Event(UiAction.OpenUrl(it))) }
    }

    override fun onClickHeaderAdd() {
        CommentTracker.track(
            "clickHeaderAdd",
            isLogin(),
            isInteractive,
            buriedPointTransmit = buriedPointTransmit
        )
        stateEvents.setValue(Event(UiAction.OpenReplies()))
    }

    override fun onReplyClick(item: CommentItem, isReply: Boolean) {
        val event = if (isReply) "clickReplies" else "clickRow"
        CommentTracker.track(
            event,
            isLogin(),
            isInteractive,
            buriedPointTransmit = buriedPointTransmit
        )
        // Tracking happens before the login check, so blocked clicks are still recorded.
        if (!isLogin()) {
            stateEvents.setValue(Event(UiAction.LoginRequired))
            return
        }
        stateEvents.setValue(Event(UiAction.OpenReplies(item)))
    }

    override fun onLikeClick(item: CommentItem, isComment: Boolean) {
        CommentTracker.track("like", isLogin(), isInteractive, buriedPointTransmit = buriedPointTransmit)
        if (!isLogin()) {
            stateEvents.setValue(Event(UiAction.LoginRequired))
            return
        }
        // Logged-in users on a non-interactive thread get a toast instead of the network call.
        if (!isInteractive) {
            showToast(R.string.aqf)
            return
        }
        val url = url ?: return
        // CancellationException is rethrown so that scope cancellation still stops the coroutine.
        // Other errors are logged when CancellationCheck allows it and are turned into a failure
        // result.
        viewModelScope.launch {
            try {
                repository.like(url, item, isComment)
                CallResult.success()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                if (CancellationCheck.shouldLog(e)) {
                    AppLogger.log(e)
                }
                ErrorHandler.failure(e)
            }
        }
    }

    /**
     * Follows the same gate order as onLikeClick: track, then login, then interactive, then url.
     */
    override fun onDislikeClick(item: CommentItem, isComment: Boolean) {
        CommentTracker.track("dislike", isLogin(), isInteractive, buriedPointTransmit = buriedPointTransmit)
        if (!isLogin()) {
            stateEvents.setValue(Event(UiAction.LoginRequired))
            return
        }
        if (!isInteractive) {
            showToast(R.string.aqf)
            return
        }
        val url = url ?: return
        viewModelScope.launch {
            try {
                repository.dislike(url, item, isComment)
                CallResult.success()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                if (CancellationCheck.shouldLog(e)) {
                    AppLogger.log(e)
                }
                ErrorHandler.failure(e)
            }
        }
    }

    /**
     * Only records the click; any navigation is left to other handlers.
     */
    override fun onReplyIconClick(item: CommentItem) {
        CommentTracker.track("clickReplyIcon", isLogin(), isInteractive, buriedPointTransmit = buriedPointTransmit)
    }

    override fun onEditClick(
        item: CommentItem,
        content: CommentContent
    ) {
        // Non-editable items return before tracking. A logged-out user returns silently here,
        // unlike like and dislike, which post LoginRequired.
        if (!item.isEditable()) return
        CommentTracker.track("edit", isLogin(), isInteractive, buriedPointTransmit = buriedPointTransmit)
        if (!isLogin()) return
        if (!isInteractive) {
            showToast(R.string.aqf)
            return
        }
        stateEvents.setValue(Event(UiAction.EditComment(item, content)))
    }

    override fun onDeleteClick(item: CommentItem) {
        if (!item.isEditable()) return
        CommentTracker.track("clickDeleteIcon", isLogin(), isInteractive, buriedPointTransmit = buriedPointTransmit)
        if (!isLogin()) return
        if (!isInteractive) {
            showToast(R.string.aqf)
            return
        }
        // url is captured now, so the delete uses the url that was current at click time.
        val url = url ?: return
        stateEvents.setValue(
            Event(
                UiAction.DeleteComment(item) {
                    CommentTracker.track("delete", isLogin(), isInteractive, buriedPointTransmit = buriedPointTransmit)
                    viewModelScope.launch {
                        // The try expression yields a CallResult, and its status picks which toast
                        // is shown.
                        val result = try {
                            repository.deleteComment(url, commentId, item, false)
                            CallResult.success()
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            if (CancellationCheck.shouldLog(e)) {
                                AppLogger.log(e)
                            }
                            ErrorHandler.failure(e)
                        }
                        if (result.status.isSuccess()) {
                            showToast(R.string.akt)
                        }
                        // A failure shows a toast only when it carries an error.
                        if (result.status.isFailure() && result.error != null) {
                            showToast(R.string.akx)
                        }
                    }
                }
            )
        )
    }

    /**
     * Not gated by login or interactivity; the avatar opens for anyone.
     */
    override fun onAvatarClick(item: CommentItem) {
        CommentTracker.track("avatar", isLogin(), isInteractive, buriedPointTransmit = buriedPointTransmit)
        stateEvents.setValue(Event(UiAction.OpenAvatar(item)))
    }

    /**
     * Every list entry is built here with this view model as its listener, so the click callbacks
     * above receive events from every row, and each row shows its reply count.
     */
    private fun toItemState(item: CommentItem): CommentItemState {
        return CommentItemState(
            item,
            true,
            this,
            showReplyNumber = true
        )
    }
}
