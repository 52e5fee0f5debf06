package uploadapi

import android.net.Uri
import feedbackresult.SubmitResult
import feedbackserver.FeedbackServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import picture.PicItem

/** The copyright claim's calls to the feedback server: its pictures, their tokens, and the claim. */
object PicUploader {

    private val uploaded = mutableMapOf<Uri, String>()

    suspend fun upload(uri: Uri): PicItem? = upload.PicUploader.upload(uri)?.also { pic -> pic.url?.let { uploaded[uri] = it } }

    /** The server's token of the picture uploaded from [uri]; "" for one it does not keep. */
    suspend fun fetchToken(uri: Uri): String = withContext(Dispatchers.IO) { FeedbackServer.token(uploaded[uri].orEmpty()) }

    suspend fun submit(fields: Map<String, String>): SubmitResult? = withContext(Dispatchers.IO) {
        SubmitResult(FeedbackServer.submit(fields))
    }
}
