package acv

import com.altezo.official.module.account_interface.AccountHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import videosite.SiteComment
import videosite.SitePage
import videosite.VideoSite

/** A change to a video's comments, which the pages showing the video follow. */
sealed class CommentEvent(val videoId: String) {

    /** A comment was added to the video. */
    class OtherUpdate(videoId: String) : CommentEvent(videoId)

    /** A comment of the video was removed. */
    class NoOpUpdate(videoId: String) : CommentEvent(videoId)
}

/** The videos' comments on the site, and the changes made to them (the comments pages send those). */
object CommentRepository {

    private val events = MutableSharedFlow<CommentEvent>(extraBufferCapacity = 16)

    fun commentEvents(): Flow<CommentEvent> = events

    /** The page of [videoId]'s comments that [pageToken] points at ("" for the first), or null when the site refuses it. */
    fun fetchComments(videoId: String, pageToken: String): SitePage<SiteComment>? =
        VideoSite.comments(videoId, pageToken, AccountHolder.getLoginCookie()).body
}
