/*
 * Backs a paged comment list for one video url and turns user taps into analytics calls and
 * one-shot UI actions. load must run first: it stores the url, sort and flags and picks the live
 * or archive comment service, which loadRemote, fetchCommentList and the like, dislike and delete
 * calls all need. loadRemote fetches the first page while it also fetches video insert info,
 * merges the chosen insert, and publishes the page through LiveData. fetchCommentList then follows
 * the stored page key. Repository events for the current url update the shown list in place, and
 * the first page's session decides whether interaction is allowed.
 */
package com.altezo.official.module.comments_impl.comment.ui

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import aqp.CallResult
import aqp.CancellationCheck
import aqp.ErrorHandler
import wx.CommentItem
import wx.CommentPage
import wx.CommentRow
import acp.CommentContent
import acv.DefaultCommentService as ArchiveCommentService
import acv.CommentEvent
import acv.CommentRepository
import acv.CommentService
import acv.ReplyModeCommentService as RepliesServiceMode
import acr.CommentItemState
import acr.CommentItemState.CommentItemListener
import acr.CommentPager
import acr.CommentPager.CommentPagerListener
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.comments_impl.comment.ui.base.BaseCommentListViewModel
import com.altezo.official.module.comments_interface.CommentTracker
import com.altezo.official.module.video_insert_interface.VideoInsert
import com.altezo.official.module.video_insert_interface.VideoInsertInfo
import com.altezo.official.module.video_insert_interface.VideoInsertRepository
import com.altezo.official.mvvm.Event
import com.tornero.altezo.official.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import parser.PlaylistUrlParser
import videoinsert.VideoInsertMerger

class CommentsViewModel : BaseCommentListViewModel<CommentItemState>(),
    CommentPagerListener, CommentItemListener {

    /**
     * Set only by loadRemote, so it stays null until a first page arrives; until then canInteract
     * is false and getLoggedIn returns null.
     */
    var userSession: CommentPage? = null
        private set

    /**
     * Wraps the base class's listItems(); the repository event handlers in init change rows
     * through it instead of reloading.
     */
    private val commentHandler: CommentListState<CommentItemState> = CommentListState(listItems())

    /**
     * Assigned only in load; any like, dislike, delete or fetch before load throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var commentService: CommentService

    private val commentServiceLazy = lazy { CommentRepository }

    private fun getCommentRepository(): CommentRepository {
        return commentServiceLazy.value
    }

    private var currentUrl: String? = null
    private var sortParams: String? = null
    /**
     * When true, the first successful loadRemote posts AddComment once and then resets this to
     * false.
     */
    private var pendingFlag: Boolean? = null
    private var detailFrom: String = ""

    private var isLiveStream: Boolean = false
    private var isHorizontal: Boolean = false


    /**
     * Rebuilt on every updateUrl; cloneTransmit adds detail_from to the result of cloneAll, so
     * this field itself only carries the orientation param.
     */
    private var buriedPointTransmit: IBuriedPointTransmit? = null


    private val urlLiveData = MutableLiveData<String>()



    fun getUrlLiveData(): MutableLiveData<String> {
        return urlLiveData
    }

    /**
     * Actions for the view, each wrapped in Event before being posted to actionLiveData.
     */
    sealed class UiAction {
        object AddComment : UiAction()
        class OpenComment(val videoUrl: String, val item: CommentItem, val reply: Boolean) :
            UiAction()

        object RequireLogin : UiAction()
        class OpenAvatar(val item: CommentItem) : UiAction()
        class EditComment(val item: CommentItem, val content: CommentContent) : UiAction()
        /**
         * The view runs action after the user confirms; only that call tracks "delete" and starts
         * the repository delete.
         */
        class ConfirmDelete(private val item: CommentItem, val action: () -> Unit) : UiAction()
    }

    private val commentsLiveData = MutableLiveData<List<CommentRow>>()
    private val actionLiveData = MutableLiveData<Event<UiAction>>()
    private val closeSignal = MutableLiveData<Event<Unit>>()
    val closeEvent: LiveData<Event<Unit>> = closeSignal


    /**
     * Pager callbacks come back to this view model as its CommentPagerListener.
     */
    private val commentPager: CommentPager = CommentPager(this)

    fun getCommentsLiveData(): MutableLiveData<List<CommentRow>> = commentsLiveData
    fun getActionLiveData(): MutableLiveData<Event<UiAction>> = actionLiveData
    fun getCommentPager(): CommentPager = commentPager

    /**
     * Supply initial load parameters.
     *
     * @param url           Comment stream url.
     * @param sortParams    Initial sort parameter.
     * @param privacyMode   When true, the add-comment action is sent once the first page is loaded.
     * @param detailFrom    Detail source for analytics.
     * @param isLiveStream  Selects the live-stream comment service.
     * @param isHorizontal  Whether this page is in horizontal mode.
     */
    fun load(
        url: String,
        sortParams: String?,
        privacyMode: Boolean?,
        detailFrom: String,
        isLiveStream: Boolean,
        isHorizontal: Boolean
    ) {
        // Must be assigned before updateUrl, which reads it to set the orientation param.
        this.isHorizontal = isHorizontal
        updateUrl(url)
        this.sortParams = sortParams
        this.pendingFlag = privacyMode
        this.detailFrom = detailFrom
        this.isLiveStream = isLiveStream
        // The choice is fixed here and passed to every repository call until load runs again.
        this.commentService = if (isLiveStream) {
            RepliesServiceMode
        } else {
            ArchiveCommentService
        }
    }

    /**
     * Reloads the comment list.
     */
    override fun refresh() {
        reloadInternal()
    }

    /**
     * Collection runs in viewModelScope, so it stops when the view model is cleared; the filter
     * reads currentUrl per event, so changing the url in load changes which events apply.
     */
    init {
        // Only events for the url currently shown are applied.
        getCommentRepository().events
            .filter { it.url() == currentUrl }
            .onEach { event ->
                when (event) {
                    is CommentEvent.ReplyAddedUpdate -> {
                        if (event.isReply()) {
                            commentHandler.onReplyAdded(event)
                        }
                    }

                    is CommentEvent.OtherUpdate -> {
                        refreshComments()
                    }

                    is CommentEvent.ReplyRemovedUpdate -> {
                        if (event.isReply()) {
                            commentHandler.onReplyRemoved(event.target(), event.comment().toItem())
                        }
                    }

                    is CommentEvent.NoOpUpdate -> {
                        commentHandler.onNoOp(event.item())
                    }

                    is CommentEvent.ReplyChangedUpdate -> {
                        // The close event is posted only when the list state reports that the
                        // change was applied.
                        val success = commentHandler.onReplyChanged(event)
                        if (success) {
                            closeSignal.value = Event(Unit)
                        }
                    }

                    is CommentEvent.ReplyDeletedUpdate -> {
                        commentHandler.onReplyDeleted(event.item(), -1)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    override fun onAddClick() {
        CommentTracker.track("clickHeaderAdd", isLoggedIn(), getLoggedIn(), transmit = cloneTransmit())
        actionLiveData.value = Event(UiAction.AddComment)
    }

    override fun onItemClick(item: CommentItem, viewReplies: Boolean) {
        CommentTracker.track(
            if (viewReplies) "clickReplies" else "clickRow",
            isLoggedIn(),
            getLoggedIn(),
            transmit = cloneTransmit()
        )
        // A null url means no OpenComment is posted, although the click was already tracked.
        currentUrl?.let { urlV ->
            actionLiveData.value = Event(UiAction.OpenComment(urlV, item, false))
        }
    }

    override fun onLike(item: CommentItem, viewReplies: Boolean) {
        CommentTracker.track(
            "like", isLoggedIn(), getLoggedIn(), transmit = cloneTransmit()
        )
        // The tap is tracked before any gate. Login is checked first, then interactivity, which
        // shows a toast, and only then is the repository called.
        if (!isLoggedIn()) {
            actionLiveData.value = Event(UiAction.RequireLogin)
            return
        }
        if (!canInteract()) {
            showToast(R.string.aqf)
            return
        }
        currentUrl?.let { urlV ->
            viewModelScope.launch {
                // The try value is discarded, so failures are at most logged.
                // CancellationException is rethrown so that cancelling the coroutine still works.
                try {
                    getCommentRepository().like(urlV, item, viewReplies, commentService)
                    CallResult.success()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    if (CancellationCheck.shouldReport(e)) {
                        AppLogger.log(e)
                    }
                    ErrorHandler.toResult(e)
                }
            }
        }
    }

    override fun onDislike(item: CommentItem, viewReplies: Boolean) {
        CommentTracker.track(
            "dislike", isLoggedIn(), getLoggedIn(), transmit = cloneTransmit()
        )
        if (!isLoggedIn()) {
            actionLiveData.value = Event(UiAction.RequireLogin)
            return
        }
        if (!canInteract()) {
            showToast(R.string.aqf)
            return
        }
        currentUrl?.let { urlV ->
            viewModelScope.launch {
                try {
                    getCommentRepository().dislike(urlV, item, viewReplies, commentService)
                    CallResult.success()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    if (CancellationCheck.shouldReport(e)) {
                        AppLogger.log(e)
                    }
                    ErrorHandler.toResult(e)
                }
            }
        }
    }

    override fun onReplyClick(item: CommentItem) {
        CommentTracker.track(
            "clickReplyIcon", isLoggedIn(), getLoggedIn(), transmit = cloneTransmit()
        )
        // Here the url check comes before the login gate; the returns inside the inline let leave
        // onReplyClick itself.
        currentUrl?.let { urlV ->
            if (!isLoggedIn()) {
                actionLiveData.value = Event(UiAction.RequireLogin)
                return
            }
            if (!canInteract()) {
                showToast(R.string.aqf)
                return
            }
            actionLiveData.value = Event(UiAction.OpenComment(urlV, item, true))
        }
    }

    override fun onEdit(item: CommentItem, content: CommentContent) {
        // Non-editable items return before tracking; a logged-out user returns silently, without
        // RequireLogin.
        if (!item.isEditable()) return
        CommentTracker.track(
            "edit", isLoggedIn(), getLoggedIn(), transmit = cloneTransmit()
        )
        if (!isLoggedIn()) return
        if (!canInteract()) {
            showToast(R.string.aqf)
            return
        }
        actionLiveData.value = Event(UiAction.EditComment(item, content))
    }

    override fun onDelete(item: CommentItem) {
        if (!item.isEditable()) return
        CommentTracker.track(
            "clickDeleteIcon", isLoggedIn(), getLoggedIn(), transmit = cloneTransmit()
        )
        if (!isLoggedIn()) return
        if (!canInteract()) {
            showToast(R.string.aqf)
            return
        }
        currentUrl?.let { urlV ->
            actionLiveData.value = Event(UiAction.ConfirmDelete(item) {
                CommentTracker.track(
                    "delete", isLoggedIn(), getLoggedIn(), transmit = cloneTransmit()
                )
                viewModelScope.launch {
                    // Success shows the wp toast. A failure shows the wq toast only if the result
                    // carries an error, so a failure without one shows nothing.
                    val result = try {
                        getCommentRepository().delete(urlV, null, item, true, commentService)
                        CallResult.success()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        if (CancellationCheck.shouldReport(e)) {
                            AppLogger.log(e)
                        }
                        ErrorHandler.toResult(e)
                    }
                    if (result.status.isSuccess()) {
                        showToast(R.string.wp)
                    }
                    if (result.status.isFailure() && result.error != null) {
                        showToast(R.string.wq)
                    }
                }
            })
        }
    }

    override fun onAvatarClick(item: CommentItem) {
        CommentTracker.track("avatar", isLoggedIn(), getLoggedIn(), transmit = cloneTransmit())
        actionLiveData.value = Event(UiAction.OpenAvatar(item))
    }

    /**
     * Playlist id paired with the insert chosen for it; reused by later pages and by reloads of
     * the same id.
     */
    private var pendingPair: Pair<String, VideoInsert>? = null


    private fun updateUrl(url: String?) {
        currentUrl = url
        // Falls back to the raw url when parsing gives no id, so the transmit is null only when
        // url is null.
        val parsed = PlaylistUrlParser.parse(url)?.id() ?: url
        buriedPointTransmit = parsed?.let {
            BuriedPointTransmitFactory.create(it).apply {
                addParam(
                    "orientation", if (isHorizontal) "horizontal" else "vertical"
                )
            }
        }
    }

    override suspend fun loadRemote(): List<CommentItemState>? =
        withContext(Dispatchers.IO) {
            // A null or empty url yields null instead of a request.
            if (TextUtils.isEmpty(currentUrl)) return@withContext null
            val url = currentUrl
            // Comments and the insert info are fetched in parallel.
            val fetchCommentsAsync = async {
                runCatching {
                    getCommentRepository().fetchComments(url!!, sortParams, false, commentService)
                }.getOrNull()?.data()
            }

            val key = PlaylistUrlParser.parse(currentUrl)?.id()
            // Skips the insert fetch when the stored pair already matches. Example: key "abc" with
            // pendingPair ("abc", x) needs no request, and x is merged at the step below.
            val insertInfo = if (pendingPair?.first == key) null else fetchInsertInfo(key)
            // Awaited only after the insert fetch, so both requests overlap.
            var page: CommentPage = fetchCommentsAsync.await() ?: return@withContext null

            // A fetched insert info that yields no pick clears the stored pair.
            if (!key.isNullOrEmpty() && insertInfo != null) {
                val insert = VideoInsertMerger.pickInsert(page, insertInfo)
                pendingPair = if (insert != null) key to insert else null
            }
            // Merges only for the matching key and keeps the unmerged page when merge returns
            // null.
            pendingPair?.takeIf { it.first == key }?.second?.let { insert ->
                page = VideoInsertMerger.merge(page, insert) ?: page
            }
            userSession = page
            // postValue because this runs on Dispatchers.IO.
            urlLiveData.postValue(page.url())
            commentsLiveData.postValue(page.rows())
            // fetchCommentList depends on this key to request the next page.
            updatePageKey(page.nextPageKey())
            if (pendingFlag == true) {
                actionLiveData.postValue(Event(UiAction.AddComment))
                pendingFlag = false
            }
            page.comments().map { it.toItem() }.toMutableList()
        }

    /**
     * Takes effect through loadRemote's first-page request; later pages pass the page key in that
     * argument instead.
     */
    fun changeSort(sortParams: String) {
        this@CommentsViewModel.sortParams = sortParams
        reload()
    }

    override suspend fun fetchCommentList(): List<CommentItemState>? {
        if (TextUtils.isEmpty(currentUrl)) return null
        val url = currentUrl

        // An empty page key means there are no more pages, so nothing is requested.
        if (pageKey().isEmpty()) return null

        // Unlike loadRemote, exceptions from this call are not caught here and reach the caller.
        val result = getCommentRepository().fetchComments(
            url!!, pageKey(), true, commentService
        )
        val session = result.data() ?: return null

        // Stored before merging, so the next request advances even if the merge fails.
        updatePageKey(session.nextPageKey())
        val parsed = PlaylistUrlParser.parse(currentUrl)
        // The insert is reapplied only when the current url's id equals the stored key; otherwise
        // the session is used as is.
        val response = pendingPair?.let { (key, insertVideo) ->
            if (parsed?.id() == key) {
                VideoInsertMerger.merge(session, insertVideo) ?: session
            } else {
                session
            }
        } ?: session

        return response.comments().map { it.toItem() }.toMutableList()
    }

    /**
     * A null or empty id returns null, and fetch failures also become null.
     */
    private suspend fun fetchInsertInfo(url: String?): VideoInsertInfo? {
        if (url.isNullOrEmpty()) return null
        return runCatching {
            VideoInsertRepository.fetch(url)
        }.getOrNull()
    }

    override fun reload() {
        reloadInternal()
    }

    private fun cloneTransmit(): IBuriedPointTransmit? {
        return buriedPointTransmit?.cloneAll()?.apply {
            addParam("detail_from", detailFrom)
        }
    }

    /**
     * Returns the first page's isInteractive value, so it is null before any page loads.
     */
    fun getLoggedIn(): Boolean? {
        return userSession?.isInteractive()
    }

    override fun canInteract(): Boolean {
        return userSession?.isInteractive() == true
    }

    /**
     * Routes item callbacks back to this view model and uses isLiveStream as it is when mapping
     * happens.
     */
    private fun CommentItem.toItem(): CommentItemState = CommentItemState(
        delegate = this,
        clickOnlyMode = false,
        listener = this@CommentsViewModel,
        shouldShowReplies = false,
        isLiveStream = isLiveStream
    )
}
