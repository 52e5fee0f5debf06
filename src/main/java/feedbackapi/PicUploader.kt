package feedbackapi

import feedbackresult.SubmitResult
import feedbackserver.FeedbackServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends a content report to the feedback server. */
object PicUploader {

    /** The server's answer. */
    suspend fun upload(fields: Map<String, String?>): SubmitResult? = withContext(Dispatchers.IO) {
        SubmitResult(FeedbackServer.submit(fields))
    }
}
