/*
 * Holds the state for a list of replies under one comment and turns row taps and repository events
 * into list changes and one-shot view events. setup must run first, because it stores the url,
 * comment id, paging params and service that loadReplies and loadMoreReplies read, and they return
 * null without them. Each tap handler records a tracking call, checks login, then either emits a
 * RepliesEvent through viewEvents or starts a repository call in viewModelScope. The init block
 * listens to repository events for the same url and updates listState, refreshes, or forwards
 * pending replies to newReplyEvents.
 */
package com.altezo.official.module.comments_impl.comment.reply

import acr.CommentItemState
import acr.HeaderItemModel
import acp.CommentContent
import acv.CommentEvent
import acv.CommentRepository
import acv.CommentService
import acv.DefaultCommentService
import acv.ReplyModeCommentService
import aqp.CallResult
import aqp.failureOf
import aqp.isReportable
import logging.logError
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.comments_impl.comment.ui.CommentListState
import com.altezo.official.module.comments_impl.comment.ui.base.BaseCommentListViewModel
import com.altezo.official.module.comments_interface.CommentTracker
import com.altezo.official.mvvm.Event
import com.tornero.altezo.official.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import parser.PlaylistUrlParser
import wx.CommentItem
import wx.CommentPage

class RepliesViewModel : BaseCommentListViewModel<CommentItemState>(),
    CommentItemState.CommentItemListener, HeaderItemModel.HeaderItemListener {

    /**
     * Assigned only when a page is fetched, so reading it before the first successful load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headerItemModel: HeaderItemModel
    var isSignedIn: Boolean = false
        private set
    /**
     * Wraps the base class's list data, so the add, update, replace and remove calls in init
     * change the rows the view shows.
     */
    private val listState: CommentListState<CommentItemState> = CommentListState(listData())


    /**
     * The lazy wrapper defers access to the CommentRepository object until first use, which
     * happens in init when events are subscribed.
     */
    private val repositoryLazy: Lazy<CommentRepository> =
        lazy { CommentRepository }

    private val repository: CommentRepository
        get() = repositoryLazy.value


    private lateinit var commentService: CommentService
    private var commentId: String? = null
    private var url: String? = null
    private var replyListParams: String? = null
    private var hasReplies: Boolean = false
    var replyMode: Boolean = false
    private var repliesEnabled: Boolean = false
    /**
     * A one-shot flag: emitPendingInitialState clears it after sending a single open event.
     */
    private var pendingInitialState: Boolean = false
    private var lastPage: CommentPage? = null
    private var transmit: IBuriedPointTransmit? = null

    val newReplyEvents = MutableLiveData<CommentEvent.ReplyAddedUpdate>();

    fun getRepliesEnabled(): Boolean {
        return repliesEnabled
    }

    /**
     * The tracking transmitter is keyed by the id parsed from the url, or by the raw url when
     * parsing yields null.
     */
    private fun updateUrl(url: String) {
        this.url = url
        val interpreter = PlaylistUrlParser.parse(url)

        transmit = BuriedPointTransmitFactory.create(interpreter?.id ?: url)
    }

    /**
     * Must be called before any load; later calls overwrite every field, including the chosen
     * service.
     */
    fun setup(
        url: String,
        commentId: String,
        replyListParams: String,
        replyCount: String,
        pendingInitialState: Boolean,
        isSignedIn: Boolean,
        replyMode: Boolean,
        repliesEnabled: Boolean
    ) {
        updateUrl(url)
        this.commentId = commentId
        this.replyListParams = replyListParams
        // A plain string check: "" and "0" mean no replies, while "3" or even "00" count as having
        // replies.
        hasReplies = replyCount.isNotEmpty() && replyCount != "0"
        this.pendingInitialState = pendingInitialState
        this.isSignedIn = isSignedIn
        this.replyMode = replyMode
        this.repliesEnabled = repliesEnabled
        // The chosen service is passed to every repository call, so replyMode decides which
        // backend behaviour fetches, likes and deletes use.
        commentService = if (replyMode) ReplyModeCommentService else DefaultCommentService
    }


    /**
     * Returns null when setup has not run or the fetch gives no page, and an empty list without
     * any network call when hasReplies is false; in both non-null paths the pending open event is
     * emitted first.
     */
    override suspend fun loadReplies(): List<CommentItemState>? {
        val videoUrl = url ?: return null
        commentId ?: return null


        if (!hasReplies) {
            emitPendingInitialState()

            return mutableListOf()

        }

        // The false flag marks this as the first page; loadMoreReplies passes true with its own
        // paging token.
        val page: CommentPage? =
            repository.fetchReplies(videoUrl, replyListParams, false, commentService).value

        if (page != null) {
            // Only the first page is kept in lastPage; later pages from loadMoreReplies do not
            // replace it.
            lastPage = page
            headerItemModel = page.header()
            emitPendingInitialState()
            return page.items()
                .map { item -> createRowModel(item) }
                .toMutableList()
        }

        return null
    }

    override suspend fun loadMoreReplies(): List<CommentItemState>? {

        val videoUrl = url ?: return null


        commentId ?: return null

        // An empty token from the base class means there is no further page, so paging stops by
        // returning null.
        val targetId = nextPageParams()
        if (targetId.isEmpty()) {
            return null
        }


        val page: CommentPage? =
            repository.fetchReplies(videoUrl, targetId, true, commentService).value

        if (page != null) {
            // Each further page replaces the header model with the one it carries.
            headerItemModel = page.header()
            return page.items()
                .map { item -> createRowModel(item) }
                .toMutableList()
        }

        return null
    }

    private fun emitPendingInitialState() {
        if (pendingInitialState) {
            pendingInitialState = false
            // Sent here only after the first load finishes, so the view opens on a list that has
            // been filled.
            viewEvents.value = Event(RepliesEvent.OpenRepliesEvent())
        }
    }

    override fun onAddHeaderClick() {
        CommentTracker.track(
            "clickHeaderAdd",
            isLogin(),
            isSignedIn,
            transmit = transmit
        )
        viewEvents.value = Event(RepliesEvent.OpenRepliesEvent())
    }


    override fun onRowClick(item: CommentItem, replyClick: Boolean) {

        // Both row and replies taps lead to the same open event; the flag only changes the tracked
        // action name.
        val action = if (replyClick) {
            "clickReplies"
        } else {
            "clickRow"
        }
        // Tracking runs before the login check, so taps are recorded even when the user is not
        // logged in.
        CommentTracker.track(
            action,
            isLogin(),
            isSignedIn,
            transmit = transmit
        )

        if (!isLogin()) {
            viewEvents.value = Event(RepliesEvent.LoginRequiredEvent)
            return
        }

        viewEvents.value = Event(RepliesEvent.OpenRepliesEvent(item))
    }

    override fun onLike(item: CommentItem, isComment: Boolean) {

        CommentTracker.track(
            "like",
            isLogin(),
            isSignedIn,
            transmit = transmit
        )


        // Two separate gates: failing isLogin yields a login-required event, while failing
        // isSignedIn only shows a message.
        if (!isLogin()) {
            viewEvents.value = Event(RepliesEvent.LoginRequiredEvent)
            return
        }

        if (!isSignedIn) {
            show(R.string.aqf)
            return
        }


        // Copied to a local so the coroutine uses the url present at tap time and the null check
        // holds inside the lambda.
        val url = this.url
        if (url != null) {

            viewModelScope.launch {
                try {

                    repository.like(url, item, isComment, commentService)
                    CallResult.success()

                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // Errors are logged only when isReportable accepts them.
                    if (isReportable(e)) {
                        logError(e)
                    }
                    failureOf(e)
                }
            }
        }
    }

    /**
     * Follows the same gates and error handling as onLike, calling dislike instead.
     */
    override fun onDislike(item: CommentItem, isComment: Boolean) {

        CommentTracker.track(
            "dislike",
            isLogin(),
            isSignedIn,
            transmit = transmit
        )


        if (!isLogin()) {
            viewEvents.value = Event(RepliesEvent.LoginRequiredEvent)
            return
        }

        if (!isSignedIn) {
            show(R.string.aqf)
            return
        }

        val url = this.url
        if (url != null) {

            viewModelScope.launch {
                try {

                    repository.dislike(url, item, isComment, commentService)
                    CallResult.success()

                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    if (isReportable(e)) {
                        logError(e)
                    }
                    failureOf(e)
                }
            }
        }
    }

    /**
     * Records the tap only; no event or repository call follows.
     */
    override fun onReplyIconClick(item: CommentItem) {
        CommentTracker.track(
            "clickReplyIcon",
            isLogin(),
            isSignedIn,
            transmit = transmit
        )

    }

    override fun onEdit(item: CommentItem, content: CommentContent) {
        // Returns before tracking when the reply is not the user's own, so such taps are never
        // recorded.
        if (!item.isOwn()) return


        CommentTracker.track(
            "edit",
            isLogin(),
            isSignedIn,
            transmit = transmit
        )


        // Unlike onLike, a missing login ends here without emitting a login-required event.
        if (!isLogin()) return

        if (!isSignedIn) {
            show(R.string.aqf)
            return
        }

        viewEvents.value = Event(RepliesEvent.EditReplyEvent(item, content))
    }

    override fun onDelete(item: CommentItem) {
        if (!item.isOwn()) return


        CommentTracker.track(
            "clickDeleteIcon",
            isLogin(),
            isSignedIn,
            transmit = transmit
        )


        if (!isLogin()) return

        if (!isSignedIn) {
            show(R.string.aqf)
            return
        }


        val url = this.url

        if (url != null) {


            // The deletion does not run now: the view receives this event and runs the action,
            // which tracks "delete" and calls the repository.
            viewEvents.value = Event(RepliesEvent.DeleteReplyEvent(item) {


                CommentTracker.track(
                    "delete",
                    isLogin(),
                    isSignedIn,
                    transmit = transmit
                )

                viewModelScope.launch {
                    val result: CallResult = try {
                        // The false flag and the current commentId go to the repository with the
                        // reply; the list itself is updated by the ReplyDeletedUpdate handler in
                        // init.
                        repository.deleteReply(
                            url,
                            commentId,
                            item,
                            false,
                            commentService
                        )
                        CallResult.success()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        if (isReportable(e)) {
                            logError(e)
                        }
                        failureOf(e)
                    }


                    if (result.status.isSuccessful) {
                        show(R.string.akt)
                    }

                    // A failure without an error object shows no message.
                    if (result.status.isFailed && result.error != null) {
                        show(R.string.akx)
                    }
                }
            })
        }
    }


    override fun onAvatarClick(item: CommentItem) {

        CommentTracker.track(
            "avatar",
            isLogin(),
            isSignedIn,
            transmit = transmit
        )
        viewEvents.value = Event(RepliesEvent.AvatarClickEvent(item))
    }

    override fun reload() {
        loadInitial()
    }

    private fun createRowModel(item: CommentItem): CommentItemState {
        // Every row gets this view model as its listener, so its taps come back to the handlers
        // above, and it takes the replyMode value current at creation.
        return CommentItemState(item, true, this, isEditing = false, replyMode = replyMode)
    }

    // Passes on only the events that belong to the url shown by this view model.
    private class CommentIdFilterFlow(
        private val flow: Flow<CommentEvent>,
        private val model: RepliesViewModel
    ) : Flow<CommentEvent> {
        /**
         * The url is read from the model on each event, so a later setup with another url changes
         * which events pass.
         */
        override suspend fun collect(collector: FlowCollector<CommentEvent>) {
            flow.collect { value ->
                if (value.sourceUrl == model.url) {
                    collector.emit(value)
                }
            }
        }
    }

    sealed class RepliesEvent {
        class OpenRepliesEvent(val item: CommentItem? = null) : RepliesEvent()
        class AvatarClickEvent(val item: CommentItem) : RepliesEvent()
        class EditReplyEvent(val item: CommentItem, val content: CommentContent) : RepliesEvent()
        /**
         * The item is private, so the view can only run the delete action, not inspect the reply.
         */
        class DeleteReplyEvent(private val item: CommentItem, val action: () -> Unit) : RepliesEvent()

        object LoginRequiredEvent : RepliesEvent()

    }


    val viewEvents = MutableLiveData<Event<RepliesEvent>>()

    init {
        // launchIn ties collection to viewModelScope, so events stop arriving once the view model
        // is cleared.
        CommentIdFilterFlow(repository.events(), this).onEach { event ->
            when (event) {
                is CommentEvent.ReplyChangedUpdate -> {
                    if (event.commentId == commentId) {
                        // With server replies, a change to this comment reloads the whole list;
                        // without them, the changed row is updated in place.
                        if (hasReplies) {
                            refresh()
                        } else {
                            listState.updateItem(createRowModel(event.item))
                        }
                    }
                }

                is CommentEvent.ReplyRemovedUpdate -> {
                    // Removals flagged as local are ignored here; others swap the row for a new
                    // one built from the event item.
                    if (!event.isLocal) {
                        listState.replaceItem(event.id, createRowModel(event.item))
                    }
                }

                is CommentEvent.ReplyDeletedUpdate -> {
                    // Only deletions under this comment remove a row, matched by the event's id.
                    if (event.commentId == commentId) {
                        listState.removeItem(event.id)
                    }
                }

                is CommentEvent.ReplyAddedUpdate -> {
                    // A pending reply to this comment goes to newReplyEvents instead of the list.
                    // Another pending row (a rated reply) is updated in place, and a reply added to
                    // this comment is added to the list.
                    if (event.isPending && event.parentId == commentId) {
                        newReplyEvents.value = event
                    } else if (event.isPending || event.parentId == commentId) {
                        listState.addItem(event)
                    }
                }

                is CommentEvent.NoOpUpdate -> {}

                is CommentEvent.OtherUpdate -> {}
            }
        }.launchIn(viewModelScope)
    }
}
