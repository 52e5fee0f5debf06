package wx

import acr.HeaderItemModel
import java.io.Serializable

/** A comment or a reply as the comments pages show it; like state and counts change in place. */
interface CommentItem : Serializable {
    val commentId: String
    val videoId: String
    /** The comment a reply answers, "" for a comment. */
    val parentId: String
    val authorId: String
    val authorName: String
    val authorAvatar: String
    var text: String
    var likeCount: String
    var isLiked: Boolean
    var isDislike: Boolean
    var isDisliked: Boolean
        get() = isDislike
        set(value) {
            isDislike = value
        }
    var replyCount: Int
    /** The account wrote it: it may edit and delete it. */
    val own: Boolean
    /** The parameters a reply to it is posted with: the thread's comment. */
    val replyToName: String?
    val updateParams: String
    val isReply: Boolean get() = parentId.isNotEmpty()

    /** The thread: the comment itself, or the comment a reply answers. */
    val threadId: String get() = parentId.ifEmpty { commentId }
    val channelId: String get() = authorId
    val channelName: String get() = authorName
    val channelUrl: String get() = ""

    fun channelId(): String = authorId
    fun id(): String = commentId
    fun isOwnComment(): Boolean = own
    /** The replies that came with it, shown under it (a notification's comment). */
    fun replies(): List<CommentItem> = emptyList()
    fun name(): String = authorName
    fun avatarUrl(): String = authorAvatar
    fun isOwn(): Boolean = own
    fun isEditable(): Boolean = own
}

/** A comment of the video site. */
data class BusinessCommentItem(
    override val commentId: String,
    override val videoId: String,
    override val parentId: String,
    override val authorId: String,
    override val authorName: String,
    override val authorAvatar: String,
    override var text: String,
    override var likeCount: String,
    override var isLiked: Boolean,
    override var isDislike: Boolean,
    override var replyCount: Int,
    override val own: Boolean,
    val highlighted: List<CommentItem> = emptyList(),
) : CommentItem {
    override fun replies() = highlighted
    override val replyToName: String get() = parentId.ifEmpty { commentId }
    override val updateParams: String get() = commentId
}

/**
 * A page of a video's comments or of a comment's replies: its rows, the sort options, the key of
 * the next page ("" at the end), the count of the whole list (which the pages read as [url]) and
 * whether the account may interact.
 */
class CommentPage(
    private val count: String,
    private val comments: List<CommentItem>,
    private val nextPageKey: String,
    private val rows: List<CommentRow> = emptyList(),
    private val interactive: Boolean = false,
    /** The signed-in account's channel. */
    val channelId: String = "",
    private val header: CommentItem? = null,
) {
    private var infoText = ""
    private var infoThumbnail = ""

    /** The page with the title and thumbnail of its video. */
    fun withInfo(text: String, thumbnail: String) = apply {
        infoText = text
        infoThumbnail = thumbnail
    }

    fun infoText() = infoText
    fun infoThumbnail() = infoThumbnail
    fun nextPageToken() = nextPageKey
    fun headerItem() = header()
    fun url() = count
    fun comments() = comments
    fun items() = comments
    fun rows() = rows
    fun nextPageKey() = nextPageKey
    fun isInteractive() = interactive
    fun header() = HeaderItemModel(header, null)
}
