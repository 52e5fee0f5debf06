package acv

import android.net.Uri
import aqp.SiteCallException
import aur.AppHolder
import com.altezo.official.module.account_interface.AccountHolder
import com.tornero.altezo.official.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import videosite.SiteComment
import videosite.SitePage
import videosite.SiteResponse
import videosite.VideoSite
import wx.BusinessCommentItem
import wx.CommentItem
import wx.CommentPage
import wx.CommentRow

/** A change to a video's comments, which the pages showing the video follow. */
abstract class CommentEvent(val videoId: String, val sourceUrl: String = "") {

    fun url() = sourceUrl
    fun videoUrl() = sourceUrl

    /** The comment (or reply) the event is about; the notification pages read it so. */
    open fun commentId(): String = ""

    /** The event is about a comment, not a reply. */
    open fun isHighlighted(): Boolean = false
    fun isComment() = isHighlighted()

    /** A comment was added to the video. */
    class OtherUpdate(videoId: String, url: String = "") : CommentEvent(videoId, url)

    /** A comment of the video was removed. */
    class NoOpUpdate(videoId: String, url: String = "", private val item: CommentItem? = null) : CommentEvent(videoId, url) {
        fun item() = item!!
        override fun commentId() = item?.commentId.orEmpty()
    }

    /**
     * A reply was added to the comment [parentId] ([isReply]); or, [isPending], the like state of
     * the comment [parentId] changed.
     */
    class ReplyAddedUpdate(
        url: String, val item: CommentItem, val parentId: String, val isPending: Boolean,
        private val reply: Boolean, val isLike: Boolean = item.isLiked, val isDislike: Boolean = item.isDislike,
    ) : CommentEvent(item.videoId, url) {
        fun isReply() = reply
        val isLiked get() = isLike
        val isDisliked get() = isDislike
        override fun commentId() = item.commentId
        override fun isHighlighted() = !item.isReply
    }

    /** A reply of the comment [target] was taken away ([isLocal]: only on this device). */
    class ReplyRemovedUpdate(url: String, val id: String, val item: CommentItem, private val target: String, val isLocal: Boolean) :
        CommentEvent(item.videoId, url) {
        fun target() = target
        fun comment() = item
        fun isReply() = item.isReply
        fun item() = item
        override fun commentId() = item.commentId
        override fun isHighlighted() = !item.isReply
    }

    /** The reply [id] of the comment [commentId] was deleted. */
    class ReplyDeletedUpdate(url: String, val commentId: String, val id: String, private val item: CommentItem) : CommentEvent(item.videoId, url) {
        fun item() = item
        fun target() = id
        fun replyId() = id
        override fun commentId() = commentId
    }

    /**
     * The comment or reply [item] of the thread [commentId] changed (its text or like state), or,
     * [isNewReply], was posted as a reply to it. Only a new reply names its thread by commentId(),
     * which the notification pages count it on.
     */
    class ReplyChangedUpdate(url: String, val commentId: String, val item: CommentItem, private val isNewReply: Boolean = false) :
        CommentEvent(item.videoId, url) {
        fun item() = item
        fun reply() = item
        override fun commentId() = if (isNewReply) commentId else ""
    }
}

/** How a list of comments is asked for: a video's comments, or a thread's replies. */
interface CommentService

object DefaultCommentService : CommentService

object ReplyModeCommentService : CommentService

/** The page a fetch gave, or null when the site refused it. */
class CommentResult(val value: CommentPage?) {
    fun data() = value
}

/** The videos' comments on the site, and the changes made to them (the comments pages send those). */
object CommentRepository {

    private val eventFlow = MutableSharedFlow<CommentEvent>(extraBufferCapacity = 16)

    val events: Flow<CommentEvent> get() = eventFlow

    fun events(): Flow<CommentEvent> = eventFlow

    fun commentEvents(): Flow<CommentEvent> = eventFlow

    /** The page of [videoId]'s comments that [pageToken] points at ("" for the first), or null when the site refuses it. */
    fun fetchComments(videoId: String, pageToken: String): SitePage<SiteComment>? =
        VideoSite.comments(videoId, pageToken, AccountHolder.getLoginCookie()).body

    private fun videoId(url: String) = Uri.parse(url).getQueryParameter("v") ?: url

    private fun cookie() = AccountHolder.getLoginCookie()

    private fun <T> SiteResponse<T>.orThrow(): T = body?.takeIf { isSuccess } ?: throw SiteCallException(code)

    private fun SiteComment.toItem(videoId: String, parentId: String): CommentItem {
        val rating = VideoSite.rating(cookie(), id)
        return BusinessCommentItem(
            id, videoId, parentId, "", author, "", text, VideoSite.commentLikes(id).toString(), rating == "LIKE",
            rating == "DISLIKE", VideoSite.replyCount(id),
            VideoSite.isOwnComment(cookie(), id),
        )
    }

    private fun page(count: Int, items: List<CommentItem>, key: String, header: CommentItem? = null): CommentPage {
        val context = AppHolder.getContext()
        val rows = listOf(CommentRow(context.getString(R.string.comments_sort_top), ""), CommentRow(context.getString(R.string.comments_sort_newest), "newest"))
        val account = AccountHolder.current()
        return CommentPage(count.toString(), items, key, rows, account != null, account?.id.orEmpty(), header)
    }

    /**
     * The first page of the comments of the video at [url] in the order [params] names ("" or
     * null: top, "newest"), or, [isMore], the page the key [params] names.
     */
    fun fetchComments(url: String, params: String?, isMore: Boolean, service: CommentService): CommentResult {
        val sort = if (isMore) params.orEmpty().substringBefore('|') else params.orEmpty()
        val token = if (isMore) params.orEmpty().substringAfter('|', "") else ""
        val id = videoId(url)
        val site = VideoSite.comments(id, token, cookie(), sort).body ?: return CommentResult(null)
        val next = if (site.hasMore) "$sort|${site.nextToken}" else ""
        return CommentResult(page(VideoSite.commentCount(id), site.items.map { it.toItem(id, "") }, next))
    }

    /**
     * The comments a notification points at: [targetType] "comment" names a comment by [targetId],
     * whose video's comments come with it first, holding its replies; another type names the video.
     * [token] ("" for the first) is the page's, and the page carries the video's title and thumbnail.
     */
    fun fetchComments(targetId: String, targetType: String, token: String): CommentPage {
        val target = if (targetType == "comment") VideoSite.findComment(targetId) else null
        val id = target?.video?.ifEmpty { null } ?: targetId
        val site = VideoSite.comments(id, token, cookie()).body ?: throw SiteCallException(404)
        var items = site.items.filter { it.id != target?.id }.map { it.toItem(id, "") }
        if (target != null && token.isEmpty()) {
            val replies = VideoSite.replies(target.id, "").body?.items.orEmpty().map { it.toItem(id, target.id) }
            items = listOf((target.toItem(id, "") as BusinessCommentItem).copy(highlighted = replies)) + items
        }
        val video = VideoSite.video(id)
        return page(VideoSite.commentCount(id), items, if (site.hasMore) site.nextToken else "")
            .withInfo(video?.title.orEmpty(), video?.thumbnail.orEmpty())
    }

    /** The replies to the comment [commentId] (or the thread [params] names), or the page [pageToken] names. */
    fun fetchReplies(url: String, commentId: String, params: String = "", pageToken: String = ""): CommentPage =
        (if (pageToken.isEmpty()) fetchReplies(url, params.ifEmpty { commentId }, false, DefaultCommentService)
        else fetchReplies(url, pageToken, true, DefaultCommentService)).value ?: throw SiteCallException(404)

    /** The first page of the replies to the comment [params], or, [isMore], the page the key [params] names. */
    fun fetchReplies(url: String, params: String?, isMore: Boolean, service: CommentService): CommentResult {
        val commentId = if (isMore) params.orEmpty().substringBefore('|') else params.orEmpty()
        val token = if (isMore) params.orEmpty().substringAfter('|', "") else ""
        val id = videoId(url)
        val site = VideoSite.replies(commentId, token).body ?: return CommentResult(null)
        val header = VideoSite.findComment(commentId)?.toItem(id, "")
        return CommentResult(page(header?.replyCount ?: 0, site.items.map { it.toItem(id, commentId) }, if (site.hasMore) "$commentId|${site.nextToken}" else "", header))
    }

    fun like(url: String, item: CommentItem, isComment: Boolean, service: CommentService) =
        rate(url, item, if (item.isLiked) "INDIFFERENT" else "LIKE")

    fun dislike(url: String, item: CommentItem, isComment: Boolean, service: CommentService) =
        rate(url, item, if (item.isDislike) "INDIFFERENT" else "DISLIKE")

    fun like(url: String, item: CommentItem, isComment: Boolean) = like(url, item, isComment, DefaultCommentService)
    fun likeComment(url: String, item: CommentItem, isComment: Boolean) = like(url, item, isComment, DefaultCommentService)
    fun dislike(url: String, item: CommentItem, isComment: Boolean) = dislike(url, item, isComment, DefaultCommentService)
    fun dislikeComment(url: String, item: CommentItem, isComment: Boolean) = dislike(url, item, isComment, DefaultCommentService)

    private fun rate(url: String, item: CommentItem, rating: String) {
        VideoSite.rateComment(cookie(), item.commentId, rating).orThrow()
        item.isLiked = rating == "LIKE"
        item.isDislike = rating == "DISLIKE"
        item.likeCount = VideoSite.commentLikes(item.commentId).toString()
        eventFlow.tryEmit(CommentEvent.ReplyChangedUpdate(url, item.parentId.ifEmpty { item.commentId }, item))
        eventFlow.tryEmit(CommentEvent.ReplyAddedUpdate(url, item, item.commentId, isPending = true, reply = false))
    }

    /** Posts [text] on the video at [url], or with a [parentId] as a reply to that comment. */
    fun add(url: String, text: String, parentId: String?): CommentItem {
        val id = videoId(url)
        val account = AccountHolder.current()
        val comment = VideoSite.comment(cookie(), id, text, account?.getName().orEmpty(), parentId.orEmpty()).orThrow()
        val item = comment.toItem(id, parentId.orEmpty())
        if (parentId.isNullOrEmpty()) eventFlow.tryEmit(CommentEvent.OtherUpdate(id, url))
        else {
            eventFlow.tryEmit(CommentEvent.ReplyAddedUpdate(url, item, parentId, isPending = false, reply = true))
            eventFlow.tryEmit(CommentEvent.ReplyChangedUpdate(url, parentId, item, isNewReply = true))
        }
        return item
    }

    /** Changes the text of the account's comment [commentId]. */
    fun edit(url: String, commentId: String, text: String) {
        val comment = VideoSite.editComment(cookie(), commentId, text).orThrow()
        val item = comment.toItem(videoId(url), comment.parent)
        eventFlow.tryEmit(CommentEvent.ReplyChangedUpdate(url, comment.parent.ifEmpty { commentId }, item))
        eventFlow.tryEmit(CommentEvent.ReplyRemovedUpdate(url, commentId, item, commentId, isLocal = false))
    }

    /** Deletes the account's comment [item] (a reply of [parentId]). */
    fun delete(url: String, parentId: String?, item: CommentItem, isTop: Boolean, service: CommentService) {
        VideoSite.deleteComment(cookie(), item.commentId).orThrow()
        val parent = parentId ?: item.parentId
        if (parent.isEmpty()) eventFlow.tryEmit(CommentEvent.NoOpUpdate(item.videoId, url, item))
        else eventFlow.tryEmit(CommentEvent.ReplyDeletedUpdate(url, parent, item.commentId, item))
    }

    fun deleteReply(url: String, parentId: String?, item: CommentItem, isTop: Boolean, service: CommentService) =
        delete(url, parentId, item, isTop, service)

    fun deleteComment(url: String, parentId: String?, item: CommentItem, isTop: Boolean) =
        delete(url, parentId, item, isTop, DefaultCommentService)
}
