/*
 * Holds one comment box's target and posts to it. initialize stores the video address, the parent
 * comment id and whether this is a top-level comment. Drafts sit in one map on the companion,
 * keyed per target and shared by every box in the process. send guards against a second post, runs
 * CommentRepository.add on the IO dispatcher, then publishes the result. It clears the draft and
 * sends a dismiss event on success, and shows a toast on failure.
 */
package com.altezo.official.module.comments_impl.comment.add

import acv.CommentRepository
import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import aqp.SendResult
import aqp.SendStatus
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.mvvm.Event
import com.tornero.altezo.official.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import toast.ToastHelper

/**
 * The add-comment box: posts a comment on a video, or a reply to a comment, as the signed-in
 * account. What is left unsent stays as a draft of that video or comment for the next box.
 */
class AddCommentViewModel : ViewModel() {

    private var videoUrl = ""
    private var commentId: String? = null
    private var isComment = true

    private val avatar = MutableLiveData<String>()
    private val result = MutableLiveData<SendResult>()
    private val dismiss = MutableLiveData<Event<Unit>>()

    fun initialize(
        videoUrl: String, commentId: String?, replyToId: String?, replyParams: String, isComment: Boolean,
        isNotification: Boolean, fromFeedAction: Boolean, fromPlayer: Boolean,
    ) {
        this.videoUrl = videoUrl
        this.commentId = commentId
        this.isComment = isComment
        // A signed-out user, or an account with no avatar, gets "".
        avatar.value = AccountHolder.current()?.getAvatar().orEmpty()
    }

    /**
     * For example, a comment on video "v1" is keyed "v1", and a reply to comment "c9" there is
     * keyed "v1#c9". Replies to different comments keep separate drafts.
     */
    private fun draftKey() = if (isComment) videoUrl else "$videoUrl#$commentId"

    fun draftContent(): String? = drafts[draftKey()]

    fun saveDraft(text: Editable?) {
        // Blank text removes the entry, so clearing the box leaves no draft.
        if (text.isNullOrBlank()) drafts.remove(draftKey()) else drafts[draftKey()] = text.toString()
    }

    fun avatarUrl(): LiveData<String> = avatar

    fun sendResult(): LiveData<SendResult> = result

    fun dismissEvent(): LiveData<Event<Unit>> = dismiss

    /** Posts [content]; a blank one is not posted. */
    fun send(content: String, hasReplyTo: Boolean) {
        // While a post is RUNNING, taps are ignored. After SUCCESS or ERROR a new send may run.
        if (content.isBlank() || result.value?.status == SendStatus.RUNNING) return
        result.value = SendResult(SendStatus.RUNNING)
        viewModelScope.launch {
            val sent = runCatching {
                // A top-level comment passes no parent id, and a reply passes the stored comment
                // id.
                withContext(Dispatchers.IO) { CommentRepository.add(videoUrl, content, if (isComment) null else commentId) }
            }.onFailure { AppLogger.log(it) }.isSuccess
            result.value = SendResult(if (sent) SendStatus.SUCCESS else SendStatus.ERROR)
            if (sent) {
                drafts.remove(draftKey())
                dismiss.value = Event(Unit)
            } else {
                ToastHelper.show(this@AddCommentViewModel, R.string.comments_send_failed)
            }
        }
    }

    private companion object {
        /**
         * The map lives as long as the process, shared across boxes. Nothing here writes it to
         * storage.
         */
        val drafts = mutableMapOf<String, String>()
    }
}
