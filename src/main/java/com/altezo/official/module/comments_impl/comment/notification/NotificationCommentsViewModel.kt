/*
 * Drives the comment screen for one notification. bind stores the notification and builds the
 * tracking transmit from its video URL. After that, the base class's paging calls loadFirstPage
 * and loadNextPage, which fetch pages by the notification's target id and type. The first comment
 * of the first page becomes commentAdapter's top item, with its replies as highlighted reply rows,
 * and every other comment becomes a list row. A collector started in init patches the top item,
 * its replies and listState from repository events for the same video URL, or reloads. Clicks are
 * tracked, gated by canInteract, and then either call the repository in viewModelScope or post
 * one-shot UiEvents.
 */
package com.altezo.official.module.comments_impl.comment.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.app_notification_interface.SettingsDebugItem
import com.altezo.official.module.comments_impl.comment.ui.CommentListState
import com.altezo.official.module.comments_impl.comment.ui.base.BaseCommentListViewModel
import com.altezo.official.module.comments_interface.CommentTracker
import com.altezo.official.mvvm.Event
import com.tornero.altezo.official.R
import wx.CommentItem
import acv.CommentEvent
import acv.CommentRepository
import acr.CommentItemState
import commentlist.CommentListAdapter
import commentlist.HighlightedReplyItem
import wx.CommentPage
import acp.CommentContent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.AppLogger
import aqp.CallResult
import aqp.CancellationCheck
import aqp.ErrorHandler
import parser.PlaylistUrlParser

/**
 * ViewModel for the notification comments screen.
 *
 * Handles loading, pagination, and user interactions (like, dislike, reply,
 * edit, delete) for the comments attached to a notification.
 */
class NotificationCommentsViewModel :
    BaseCommentListViewModel<CommentItemState>(),
    CommentItemState.CommentItemListener,
    CommentListAdapter.Callbacks {

    /** The notification whose comments are currently being displayed. */
    private var notification: SettingsDebugItem.Notification? = null

    /**
     * Tracking transmit passed to every CommentTracker call. applyNotification sets it, so it is
     * null before bind and whenever neither the parsed nor the raw video URL yields a value.
     */
    private var transmit: IBuriedPointTransmit? = null

    /** Paging token for fetching the next batch of comments. */
    override var pageToken: String = ""

    /**
     * Wraps the base class's items(). The event collector patches rows here by comment id, apart
     * from the top comment, which lives in commentAdapter.
     */
    private val listState = CommentListState(items())

    /**
     * init reads this during construction, so the lazy delegate is resolved as soon as the view
     * model is created.
     */
    private val repository by lazy { CommentRepository }

    /** One-shot UI events for the host screen. */
    val uiEvents = MutableLiveData<Event<UiEvent>>()

    /**
     * Set only by the ReplyChangedUpdate branch, and only when listState reports that a row
     * actually changed.
     */
    private val _updateEvents = MutableLiveData<Event<Unit>>()

    /** Fires when the comment list changes. */
    val updateEvents: LiveData<Event<Unit>> get() = _updateEvents

    /** Header, top comment and highlighted-reply state of the comment list. */
    val commentAdapter = CommentListAdapter(this)

    /**
     * Edits the top comment's header and highlighted reply rows inside commentAdapter; only the
     * event collector calls it.
     */
    private val replyHelper = NotificationReplyHelper(commentAdapter)

    /**
     * One instance shared by every HighlightedReplyItem built in replyItem, so reply-row clicks
     * reach this view model's state.
     */
    private val highlightedReplyCallbacks = HighlightedReplyCallbacks(this)

    private var currentPage: CommentPage? = null

    /** Bind the notification whose comments should be loaded. */
    fun bind(params: SettingsDebugItem.Notification) {
        // Must run before loading: both load methods return null while notification is null, and
        // the event filter compares against it.
        applyNotification(params)
    }

    val isLoggedIn: Boolean
        get() = true

    /** Sets up the comment event collector for reactive UI updates. */
    init {
        // The filter reads notification at the moment each event arrives, not when init runs, so
        // events are matched against whatever bind has set by then. Collection runs in
        // viewModelScope and ends when the view model is cleared.
        repository.events()
            .filter { it.videoUrl() == notification?.videoUrl() }
            .onEach { event ->
                when (event) {
                    is CommentEvent.ReplyAddedUpdate -> {
                        // The top comment's reply rows are always updated; the list row changes
                        // only for highlighted events.
                        replyHelper.applyReplyAdded(event)
                        if (event.isHighlighted()) listState.applyReplyAdded(event)
                    }
                    is CommentEvent.ReplyRemovedUpdate -> {
                        // Non-highlighted: the reply row under the current top comment is rebuilt.
                        // With no top item loaded, return@onEach skips only this event and
                        // collection continues.
                        if (!event.isHighlighted()) {
                            val parent = currentTopItemState?.comment()
                                ?: return@onEach
                            replyHelper.replaceReply(event.commentId(), replyItem(event.comment(), parent))
                        } else {
                            // Highlighted: the header and the list row with that id are both
                            // rebuilt from the event's comment.
                            replyHelper.replaceHeader(event.commentId(), headerState(event.comment()))
                            listState.replaceItem(event.commentId(), itemState(event.comment()))
                        }
                    }
                    is CommentEvent.ReplyDeletedUpdate -> {
                        // Header count and reply rows change only when the event targets the top
                        // comment, but the list row's count always drops. For example, a top
                        // comment showing 3 replies goes to 2, and its reply row is removed.
                        val topComment = currentTopItemState?.comment()
                        if (topComment != null && topComment.id() == event.commentId()) {
                            replyHelper.changeReplyCount(event.commentId(), -1)
                            replyHelper.removeReply(event.replyId())
                        }
                        listState.changeReplyCount(event.commentId(), -1)
                    }
                    is CommentEvent.NoOpUpdate -> {
                        // The row is removed by id. If the id is the top comment, reload rebuilds
                        // the header from a fresh first page.
                        listState.removeItem(event.commentId())
                        val topComment = currentTopItemState?.comment()
                        if (topComment != null && topComment.id() == event.commentId()) {
                            reload()
                        }
                    }
                    is CommentEvent.ReplyChangedUpdate -> {
                        // The list is patched first, and its result decides whether updateEvents
                        // fires. For the top comment, the count rises by 1 and the new reply is
                        // appended as a highlighted row.
                        val changed = listState.applyReplyChanged(event)
                        val topComment = currentTopItemState?.comment()
                        if (topComment != null && topComment.id() == event.commentId()) {
                            replyHelper.changeReplyCount(event.commentId(), 1)
                            replyHelper.addReply(replyItem(event.reply(), topComment))
                        }
                        if (changed) _updateEvents.setValue(Event(Unit))
                    }
                    is CommentEvent.OtherUpdate -> reload()
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Restarts paging from the beginning through the base class.
     */
    override fun refresh() {
        loadFromStart()
    }

    /** Fetches the first comment page and populates the header, the top comment with its replies, and the list. */
    override suspend fun loadFirstPage(): List<CommentItemState>? {
        // Copied into a local so one non-null value is used across the suspending fetch; an
        // unbound view model yields null.
        val notification = notification ?: return null
        // An empty token requests the first page.
        val page = repository.fetchComments(
            notification.targetId(),
            notification.targetType(),
            ""
        )

        // Stored before the empty check, so loadNextPage continues from this page's token even
        // when this method returns null.
        pageToken = page.nextPageToken()
        currentPage = page
        // Info text and thumbnail are published even for a page with no comments.
        commentAdapter.infoThumbnail().setValue(page.infoThumbnail())
        commentAdapter.infoText().setValue(page.infoText())

        // Null only when comments, infoText and infoThumbnail are all empty. A page with info but
        // no comments returns an empty list instead.
        if (page.comments().isEmpty()
                && page.infoText().isEmpty()
                && page.infoThumbnail().isEmpty()
        ) {
            return null
        }

        // Example: 5 comments give 1 header plus 4 list rows; 0 comments with info text give no
        // header and an empty list.
        var firstIndex = 0
        if (page.comments().isNotEmpty()) {
            firstIndex = 1
            val header = page.comments().first()
            commentAdapter.topItem().setValue(headerState(header))
            // The reply flag and the highlighted rows both come from the header's own replies,
            // each row paired with the header as its parent.
            commentAdapter.hasReplies().set(header.replies().isNotEmpty())
            commentAdapter.highlightedReplies().set(header.replies().map { replyItem(it, header) })
        }

        return page.comments()
            .drop(firstIndex)
            .map { itemState(it) }
            .toMutableList()
    }

    /**
     * Later pages are not split: every comment becomes a list row, and the returned token replaces
     * pageToken for the following call.
     */
    override suspend fun loadNextPage(): List<CommentItemState>? {
        val notification = notification ?: return null
        val page = repository.fetchComments(
            notification.targetId(),
            notification.targetType(),
            pageToken
        )

        pageToken = page.nextPageToken()
        return page.comments()
            .map { itemState(it) }
            .toMutableList()
    }

    /**
     * List-row state with this view model as listener, so the row's callbacks land in the
     * overrides below.
     */
    private fun itemState(item: CommentItem) = CommentItemState(
        item,
        false,
        this,
        enabled = true,
    )

    /**
     * Top-item state, built afresh for the first page and for each highlighted ReplyRemovedUpdate;
     * only its flags differ from itemState.
     */
    private fun headerState(header: CommentItem) = CommentItemState(
        header,
        false,
        this,
        false,
        true,
        false,
    )

    /**
     * Pairs a reply with its parent so the callbacks can act on either.
     */
    private fun replyItem(reply: CommentItem, parent: CommentItem) = HighlightedReplyItem(
        parent,
        reply,
        highlightedReplyCallbacks,
    )

    /**
     * Tracking runs first; the HeaderClick event is posted only when a notification is bound.
     */
    override fun onHeaderClick() {
        CommentTracker.trackAction(
            type = "clickHeaderInfo",
            isEmbedded = canInteract(),
            isLoggedIn = isLoggedIn,
            transmit = transmit,
        )
        notification?.let { uiEvents.setValue(Event(UiEvent.HeaderClick(it.videoUrl()))) }
    }

    /**
     * Routed as a replies click, so it is tracked as clickReplies, yet it opens the comments with
     * isReply false.
     */
    override fun onCommentClick(comment: CommentItem) {
        onRowClick(comment, true)
    }

    /**
     * Opens the comment screen, carrying the current info text and thumbnail; a null LiveData
     * value becomes an empty string.
     */
    override fun onRowClick(item: CommentItem, isReplies: Boolean) {
        CommentTracker.trackAction(
            type = if (isReplies) "clickReplies" else "clickRow",
            isEmbedded = canInteract(),
            isLoggedIn = isLoggedIn,
            transmit = transmit,
        )
        notification?.videoUrl()?.let {
            uiEvents.setValue(
                Event(
                    UiEvent.OpenComments(
                        it, item, false,
                        commentAdapter.infoText().value.orEmpty(),
                        commentAdapter.infoThumbnail().value.orEmpty()
                    )
                )
            )
        }
    }

    /**
     * Same flow as HighlightedReplyCallbacks.onHighlightedClick: track, then NoAction or
     * ReplyToComment.
     */
    override fun onHighlightedReplyClick(comment: CommentItem, reply: CommentItem) {
        CommentTracker.trackAction(
            type = "clickHighlightedReply",
            isEmbedded = canInteract(),
            isLoggedIn = isLoggedIn,
            transmit = transmit,
        )

        // NoAction tells the host the click was refused because interaction is not allowed.
        if (!canInteract()) {
            uiEvents.setValue(Event(UiEvent.NoAction))
            return
        }

        uiEvents.setValue(Event(UiEvent.ReplyToComment(comment, reply)))
    }

    /**
     * Order: track regardless, then the canInteract gate, then the login gate, then a silent
     * return when no video URL is bound.
     */
    override fun onLikeClick(item: CommentItem, isComment: Boolean) {
        CommentTracker.trackAction(
            type = "like",
            isEmbedded = canInteract(),
            isLoggedIn = isLoggedIn,
            transmit = transmit,
        )

        if (!canInteract()) {
            uiEvents.setValue(Event(UiEvent.NoAction))
            return
        }

        if (!isLoggedIn) {
            showToast(R.string.comment_login_required)
            return
        }

        val id = notification?.videoUrl() ?: return
        // Launched in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            // Cancellation is rethrown; any other failure is reported and wrapped.
            try {
                repository.likeComment(id, item, isComment)
                CallResult.success()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                if (CancellationCheck.shouldLog(e)) AppLogger.log(e)
                ErrorHandler.toFailure(e)
            }
        }
    }

    /**
     * Mirrors onLikeClick step for step, calling dislikeComment instead.
     */
    override fun onDislikeClick(item: CommentItem, isComment: Boolean) {
        CommentTracker.trackAction(
            type = "dislike",
            isEmbedded = canInteract(),
            isLoggedIn = isLoggedIn,
            transmit = transmit,
        )

        if (!canInteract()) {
            uiEvents.setValue(Event(UiEvent.NoAction))
            return
        }

        if (!isLoggedIn) {
            showToast(R.string.comment_login_required)
            return
        }

        val id = notification?.videoUrl() ?: return
        viewModelScope.launch {
            try {
                repository.dislikeComment(id, item, isComment)
                CallResult.success()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                if (CancellationCheck.shouldLog(e)) AppLogger.log(e)
                ErrorHandler.toFailure(e)
            }
        }
    }

    /**
     * All gates sit inside the let (an inline lambda, so return leaves the method): an unbound
     * view model posts nothing, not even NoAction, though tracking has already run.
     */
    override fun onReplyIconClick(item: CommentItem) {
        CommentTracker.trackAction(
            type = "clickReplyIcon",
            isEmbedded = canInteract(),
            isLoggedIn = isLoggedIn,
            transmit = transmit,
        )

        notification?.videoUrl()?.let {
            if (!canInteract()) {
                uiEvents.setValue(Event(UiEvent.NoAction))
                return
            }

            if (!isLoggedIn) {
                showToast(R.string.comment_login_required)
                return
            }

            // isReply true asks the host to open the comments ready for a reply, unlike the row
            // click.
            uiEvents.setValue(
                Event(
                    UiEvent.OpenComments(
                        it,
                        item,
                        true,
                        commentAdapter.infoText().value.orEmpty(),
                        commentAdapter.infoThumbnail().value.orEmpty(),
                    )
                )
            )
        }
    }

    /**
     * The ownership check comes before tracking, so actions on others' comments are neither
     * tracked nor handled.
     */
    override fun onEditClick(item: CommentItem, content: CommentContent) {
        if (!item.isOwnComment()) return

        CommentTracker.trackAction(
            type = "edit",
            isEmbedded = canInteract(),
            isLoggedIn = isLoggedIn,
            transmit = transmit,
        )

        // Unlike like and dislike, a refused edit posts no NoAction.
        if (!canInteract()) return

        if (!isLoggedIn) {
            showToast(R.string.comment_login_required)
            return
        }

        // true marks a top-level comment; the highlighted-reply path passes false.
        uiEvents.setValue(Event(UiEvent.EditComment(item, content, true)))
    }

    /**
     * Nothing is deleted here: the posted DeleteComment carries the deletion as its action, which
     * runs only when the host invokes it.
     */
    override fun onDeleteClick(item: CommentItem) {
        if (!item.isOwnComment()) return

        CommentTracker.trackAction(
            type = "clickDeleteIcon",
            isEmbedded = canInteract(),
            isLoggedIn = isLoggedIn,
            transmit = transmit,
        )

        if (!canInteract()) return

        if (!isLoggedIn) {
            showToast(R.string.comment_login_required)
            return
        }

        val videoUrl = notification?.videoUrl() ?: return
        uiEvents.setValue(
            Event(
                UiEvent.DeleteComment(item) {
                    // Tracked when the action is invoked, so canInteract is read at that later
                    // moment.
                    CommentTracker.trackAction(
                        type = "delete",
                        isEmbedded = canInteract(),
                        isLoggedIn = isLoggedIn,
                        transmit = transmit,
                    )
                    viewModelScope.launch {
                        val response = try {
                            // A top-level delete passes no parent id and true; the reply path
                            // passes the parent's id and false.
                            repository.deleteComment(videoUrl, null, item, true)
                            CallResult.success()
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            if (CancellationCheck.shouldLog(e)) AppLogger.log(e)
                            ErrorHandler.toFailure(e)
                        }
                        // Success and failure toasts are separate checks; an error status without
                        // an error object shows neither.
                        if (response.status.isSuccess()) {
                            this@NotificationCommentsViewModel.showToast(R.string.comment_deleted)
                        }
                        if (response.status.isError() && response.error != null) {
                            this@NotificationCommentsViewModel.showToast(R.string.comment_delete_failed)
                        }
                    }
                }
            )
        )
    }

    /**
     * No interaction or login gate: avatar taps are always forwarded.
     */
    override fun onAvatarClick(item: CommentItem) {
        CommentTracker.trackAction(
            type = "avatar",
            isEmbedded = canInteract(),
            isLoggedIn = isLoggedIn,
            transmit = transmit,
        )
        uiEvents.setValue(Event(UiEvent.AvatarClick(item)))
    }

    /**
     * The video URL goes through PlaylistUrlParser, and the parsed url() is used when parsing
     * succeeds, otherwise the raw URL. A transmit is created only when that result is non-null.
     */
    private fun applyNotification(params: SettingsDebugItem.Notification?) {
        notification = params
        transmit = params?.videoUrl()
            .let { PlaylistUrlParser.parse(it)?.url() ?: it }
            ?.let {
                BuriedPointTransmitFactory.create(it)
            }
    }

    /**
     * Null until a first page with at least one comment has set the top item.
     */
    private val currentTopItemState get() = commentAdapter.topItem().value as CommentItemState?

    /** Sealed class of one-shot UI events emitted to the host screen. */
    sealed class UiEvent {
        class HeaderClick(val videoUrl: String) : UiEvent()

        class OpenComments(
            val videoUrl: String,
            val item: CommentItem,
            val isReply: Boolean,
            val infoText: String,
            val infoThumbnail: String,
        ) : UiEvent()

        class AvatarClick(val item: CommentItem) : UiEvent()

        class EditComment(
            val item: CommentItem,
            val content: CommentContent,
            val isComment: Boolean,
        ) : UiEvent()

        // The host calls action to perform the deletion and its tracking.
        class DeleteComment(
            private val item: CommentItem,
            val action: () -> Unit,
        ) : UiEvent()

        // comment is the parent comment; replyTo is the reply being answered.
        class ReplyToComment(
            val comment: CommentItem,
            val replyTo: CommentItem,
        ) : UiEvent()

        object NoAction : UiEvent()
    }

    /**
     * Handles clicks on highlighted reply rows. As a nested class, it reads the view model's
     * private notification, transmit and repository. Every action targets the reply itself, and
     * tracking types carry a HighlightedReply suffix.
     */
    internal class HighlightedReplyCallbacks(
        private val viewModel: NotificationCommentsViewModel,
    ) : HighlightedReplyItem.Callbacks {
        override fun onHighlightedClick(comment: CommentItem, reply: CommentItem) {
            CommentTracker.trackAction(
                type = "clickHighlightedReply",
                isEmbedded = viewModel.canInteract(),
                isLoggedIn = viewModel.isLoggedIn,
                transmit = viewModel.transmit,
            )

            if (!viewModel.canInteract()) {
                viewModel.uiEvents.setValue(Event(UiEvent.NoAction))
                return
            }

            viewModel.uiEvents.setValue(Event(UiEvent.ReplyToComment(comment, reply)))
        }

        override fun onLike(comment: CommentItem, reply: CommentItem) {
            CommentTracker.trackAction(
                type = "likeHighlightedReply",
                isEmbedded = viewModel.canInteract(),
                isLoggedIn = viewModel.isLoggedIn,
                transmit = viewModel.transmit,
            )

            if (!viewModel.canInteract()) {
                viewModel.uiEvents.setValue(Event(UiEvent.NoAction))
                return
            }

            if (!viewModel.isLoggedIn) {
                viewModel.showToast(R.string.comment_login_required)
                return
            }

            val id = viewModel.notification?.videoUrl() ?: return
            viewModel.viewModelScope.launch {
                try {
                    // false marks the target as a reply rather than a top-level comment.
                    viewModel.repository.likeComment(id, reply, false)
                    CallResult.success()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    if (CancellationCheck.shouldLog(e)) AppLogger.log(e)
                    ErrorHandler.toFailure(e)
                }
            }
        }

        override fun onDislike(comment: CommentItem, reply: CommentItem) {
            CommentTracker.trackAction(
                type = "dislikeHighlightedReply",
                isEmbedded = viewModel.canInteract(),
                isLoggedIn = viewModel.isLoggedIn,
                transmit = viewModel.transmit,
            )

            if (!viewModel.canInteract()) {
                viewModel.uiEvents.setValue(Event(UiEvent.NoAction))
                return
            }

            if (!viewModel.isLoggedIn) {
                viewModel.showToast(R.string.comment_login_required)
                return
            }

            val id = viewModel.notification?.videoUrl() ?: return
            viewModel.viewModelScope.launch {
                try {
                    // Same as onLike but calls dislikeComment, again with false for a reply.
                    viewModel.repository.dislikeComment(id, reply, false)
                    CallResult.success()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    if (CancellationCheck.shouldLog(e)) AppLogger.log(e)
                    ErrorHandler.toFailure(e)
                }
            }
        }

        /**
         * Posts ReplyToComment rather than OpenComments, and has no login gate.
         */
        override fun onReplyIcon(comment: CommentItem, reply: CommentItem) {
            CommentTracker.trackAction(
                type = "clickReplyIconHighlightedReply",
                isEmbedded = viewModel.canInteract(),
                isLoggedIn = viewModel.isLoggedIn,
                transmit = viewModel.transmit,
            )

            if (!viewModel.canInteract()) {
                viewModel.uiEvents.setValue(Event(UiEvent.NoAction))
                return
            }

            viewModel.uiEvents.setValue(Event(UiEvent.ReplyToComment(comment, reply)))
        }

        override fun onEdit(comment: CommentItem, reply: CommentItem, content: CommentContent) {
            // Ownership is judged on the reply, not its parent.
            if (!reply.isOwnComment()) return

            CommentTracker.trackAction(
                type = "editHighlightedReply",
                isEmbedded = viewModel.canInteract(),
                isLoggedIn = viewModel.isLoggedIn,
                transmit = viewModel.transmit,
            )

            if (!viewModel.canInteract()) return

            if (!viewModel.isLoggedIn) {
                viewModel.showToast(R.string.comment_login_required)
                return
            }

            // Edits the reply, with false marking it as not a top-level comment.
            viewModel.uiEvents.setValue(Event(UiEvent.EditComment(reply, content, false)))
        }

        override fun onDelete(comment: CommentItem, reply: CommentItem) {
            if (!reply.isOwnComment()) return

            CommentTracker.trackAction(
                type = "clickDeleteIconHighlightedReply",
                isEmbedded = viewModel.canInteract(),
                isLoggedIn = viewModel.isLoggedIn,
                transmit = viewModel.transmit,
            )

            if (!viewModel.canInteract()) return

            if (!viewModel.isLoggedIn) {
                viewModel.showToast(R.string.comment_login_required)
                return
            }

            val videoUrl = viewModel.notification?.videoUrl() ?: return
            viewModel.uiEvents.setValue(
                Event(
                    UiEvent.DeleteComment(reply) {
                        CommentTracker.trackAction(
                            type = "deleteHighlightedReply",
                            isEmbedded = viewModel.canInteract(),
                            isLoggedIn = viewModel.isLoggedIn,
                            transmit = viewModel.transmit,
                        )
                        viewModel.viewModelScope.launch {
                            val response = try {
                                // The parent's id scopes the deletion to that comment's replies.
                                viewModel.repository.deleteComment(videoUrl, comment.id(), reply, false)
                                CallResult.success()
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Throwable) {
                                if (CancellationCheck.shouldLog(e)) AppLogger.log(e)
                                ErrorHandler.toFailure(e)
                            }
                            if (response.status.isSuccess()) {
                                viewModel.showToast(R.string.reply_deleted)
                            }
                            if (response.status.isError() && response.error != null) {
                                viewModel.showToast(R.string.reply_delete_failed)
                            }
                        }
                    }
                )
            )
        }

        override fun onAvatar(comment: CommentItem, reply: CommentItem) {
            CommentTracker.trackAction(
                type = "avatarHighlightedReply",
                isEmbedded = viewModel.canInteract(),
                isLoggedIn = viewModel.isLoggedIn,
                transmit = viewModel.transmit,
            )
            // Forwards the reply's author, not the parent's.
            viewModel.uiEvents.setValue(Event(UiEvent.AvatarClick(reply)))
        }
    }

}
