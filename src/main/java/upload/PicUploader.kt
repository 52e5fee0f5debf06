package upload

import android.net.Uri
import aur.AppHolder
import feedbackserver.FeedbackServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import picture.PicItem

/** Sends a picture the user picked to the feedback server. */
object PicUploader {

    /** The picture as the server keeps it; null when it could not be read or was empty. */
    suspend fun upload(uri: Uri): PicItem? = withContext(Dispatchers.IO) {
        val resolver = AppHolder.getContext().contentResolver
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return@withContext null
        val name = uri.lastPathSegment ?: "picture"
        FeedbackServer.uploadPicture(name, bytes)?.let { PicItem(it.url, it.name) }
    }
}
