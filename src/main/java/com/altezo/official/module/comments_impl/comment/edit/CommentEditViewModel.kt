/*
 * Sends the new text of one comment. init stores the video address and the comment id and sets the
 * account's avatar. submit ignores blank text and repeat taps while a send is RUNNING. It calls
 * CommentRepository.edit on the IO dispatcher and sets sendStatus to SUCCESS or ERROR. On SUCCESS
 * it sends a dismiss event, and on ERROR it shows a toast.
 */
package com.altezo.official.module.comments_impl.comment.edit

import acv.CommentRepository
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

/** The edit box of the account's own comment or reply: sends its new text. */
class CommentEditViewModel : ViewModel() {

    private var videoUrl = ""
    private var commentId = ""

    val avatar = MutableLiveData<String>()
    val sendStatus = MutableLiveData<SendResult>()
    val dismissEvent = MutableLiveData<Event<Unit>>()

    fun init(
        videoUrl: String, commentId: String, updateParams: String, isComment: Boolean, fromNotifications: Boolean,
        isThreaded: Boolean, isReply: Boolean,
    ) {
        this.videoUrl = videoUrl
        this.commentId = commentId
        // A signed-out user gets "".
        avatar.value = AccountHolder.current()?.getAvatar().orEmpty()
    }

    /** Sends [text] as the comment's new text; a blank one is not sent. */
    fun submit(text: String) {
        // Only a RUNNING status blocks. After ERROR the user can submit again.
        if (text.isBlank() || sendStatus.value?.status == SendStatus.RUNNING) return
        sendStatus.value = SendResult(SendStatus.RUNNING)
        viewModelScope.launch {
            val sent = runCatching { withContext(Dispatchers.IO) { CommentRepository.edit(videoUrl, commentId, text) } }
                .onFailure { AppLogger.log(it) }.isSuccess
            sendStatus.value = SendResult(if (sent) SendStatus.SUCCESS else SendStatus.ERROR)
            if (sent) dismissEvent.value = Event(Unit) else ToastHelper.show(this@CommentEditViewModel, R.string.comments_send_failed)
        }
    }
}
