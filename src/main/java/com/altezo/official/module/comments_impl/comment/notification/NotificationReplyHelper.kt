/*
 * Keeps the head of a notification's comments page in step with comment events. It reads and
 * writes the adapter's top item and its list of highlighted replies. Each write to the replies
 * also sets hasReplies, so an empty list hides the replies. All the methods match rows by comment
 * id and leave them unchanged when nothing matches.
 */
package com.altezo.official.module.comments_impl.comment.notification

import acv.CommentEvent
import commentlist.CommentListAdapter
import commentlist.HighlightedReplyItem

/** Applies the changes a notification's comments page hears of to its head: the comment and its replies. */
class NotificationReplyHelper(private val adapter: CommentListAdapter) {

    private val top get() = adapter.topItem().value

    /**
     * The setter writes hasReplies together with the list.
     */
    private var replies: List<HighlightedReplyItem>
        get() = adapter.highlightedReplies().get().orEmpty()
        set(value) {
            adapter.highlightedReplies().set(value)
            adapter.hasReplies().set(value.isNotEmpty())
        }

    /** The like state of the comment or of one of its replies changed. */
    fun applyReplyAdded(event: CommentEvent.ReplyAddedUpdate) {
        // Non-pending updates are ignored here.
        if (!event.isPending) return
        val top = top ?: return
        if (top.id == event.item.commentId) {
            top.delegate = event.item
            // The same object is set again so that observers hear of the change.
            adapter.topItem().value = top
        } else {
            // The new reply row keeps the old row's parent and callbacks, and only the comment
            // inside changes.
            replies.firstOrNull { it.id == event.item.commentId }?.let { replaceReply(it.id, HighlightedReplyItem(it.parent, event.item, it.callbacks)) }
        }
    }

    fun replaceReply(commentId: String, item: HighlightedReplyItem) {
        replies = replies.map { if (it.id == commentId) item else it }
    }

    fun replaceHeader(commentId: String, state: acr.CommentItemState) {
        if (top?.id == commentId) adapter.topItem().value = state
    }

    fun changeReplyCount(commentId: String, delta: Int) {
        val top = top?.takeIf { it.id == commentId } ?: return
        // Kept at zero or above. A count of 1 with a delta of -3 becomes 0.
        top.delegate.replyCount = maxOf(0, top.delegate.replyCount + delta)
        adapter.topItem().value = top
    }

    fun removeReply(replyId: String) {
        replies = replies.filter { it.id != replyId }
    }

    fun addReply(item: HighlightedReplyItem) {
        // Filtering first means a reply that is already listed moves to the end instead of
        // appearing twice.
        replies = replies.filter { it.id != item.id } + item
    }
}
