package acr

import acp.CommentContent
import com.altezo.official.page.list_frame.ListItem
import wx.CommentItem

/**
 * A row of a comments list: the comment, and the page's view model that its taps go to. A row with
 * [shouldShowReplies] offers its replies.
 */
class CommentItemState(
    var delegate: CommentItem,
    val clickOnlyMode: Boolean,
    val listener: CommentItemListener,
    val shouldShowReplies: Boolean = true,
    val isLiveStream: Boolean = false,
    val isEditing: Boolean = false,
    val replyMode: Boolean = false,
    val enabled: Boolean = true,
    val showReplyNumber: Boolean = true,
) : ListItem {

    val id: String get() = delegate.commentId

    fun comment() = delegate

    fun onRowClick() = listener.onItemClick(delegate, false)
    fun onRepliesClick() = listener.onItemClick(delegate, true)
    fun onReplyClick() = listener.onReplyClick(delegate)
    fun onLikeClick() = listener.onLike(delegate, shouldShowReplies)
    fun onDislikeClick() = listener.onDislike(delegate, shouldShowReplies)
    fun onEditClick() = listener.onEdit(delegate, CommentContent(delegate.text))
    fun onDeleteClick() = listener.onDelete(delegate)
    fun onAvatarClick() = listener.onAvatarClick(delegate)

    /** What a row's taps ask for; pages name some of them in two ways, the defaults hand one to the other. */
    interface CommentItemListener {
        fun onItemClick(item: CommentItem, viewReplies: Boolean) = onRowClick(item, viewReplies)
        fun onRowClick(item: CommentItem, replyClick: Boolean) = onReplyClick(item, replyClick)
        fun onReplyClick(item: CommentItem, isReply: Boolean) {}
        fun onReplyClick(item: CommentItem) = onReplyIconClick(item)
        fun onReplyIconClick(item: CommentItem) {}
        fun onLike(item: CommentItem, viewReplies: Boolean) = onLikeClick(item, viewReplies)
        fun onLikeClick(item: CommentItem, isComment: Boolean) {}
        fun onDislike(item: CommentItem, viewReplies: Boolean) = onDislikeClick(item, viewReplies)
        fun onDislikeClick(item: CommentItem, isComment: Boolean) {}
        fun onEdit(item: CommentItem, content: CommentContent) = onEditClick(item, content)
        fun onEditClick(item: CommentItem, content: CommentContent) {}
        fun onDelete(item: CommentItem) = onDeleteClick(item)
        fun onDeleteClick(item: CommentItem) {}
        fun onAvatarClick(item: CommentItem) {}
    }
}
