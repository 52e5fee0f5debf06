package com.altezo.official.module.feedback_impl.page.dialog

import androidx.lifecycle.MutableLiveData
import feedbackserver.FeedbackServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import picture.PicItem

/** The feedback form's picture slots, and sending the feedback to the feedback server. */
class FeedbackRepository {

    fun createPicItems() = List(PIC_SLOTS) { MutableLiveData(PicItem()) }

    /** True when the server took the feedback. */
    suspend fun submitFeedback(message: String, contact: String?, picUrls: List<String?>): Boolean = withContext(Dispatchers.IO) {
        FeedbackServer.submit(
            mapOf(
                "msg" to message,
                "contact" to contact,
                "pics" to picUrls.filterNotNull().joinToString(","),
                "feedback_first_type" to "feedback",
            )
        ) == 1
    }

    private companion object {
        const val PIC_SLOTS = 3
    }
}
