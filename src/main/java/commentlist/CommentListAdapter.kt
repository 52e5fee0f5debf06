package commentlist

import acp.CommentContent
import acr.CommentItemState
import act.ListNotificationCommentsHeaderBinding
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import wx.CommentItem

/**
 * The head of a notification's comments: the video ([infoText], [infoThumbnail]), the comment the
 * notification points at ([topItem]) and the replies shown under it ([highlightedReplies]).
 */
class CommentListAdapter(private val callbacks: Callbacks) {

    private val changes = MutableLiveData<Unit>()
    private val topItem = MutableLiveData<CommentItemState>()
    private val hasReplies = Field(false)
    private val highlightedReplies = Field<List<HighlightedReplyItem>>(emptyList())
    private val infoText = MutableLiveData<String>()
    private val infoThumbnail = MutableLiveData<String>()

    fun topItem() = topItem
    fun hasReplies(): ObservableField<Boolean> = hasReplies
    fun highlightedReplies(): ObservableField<List<HighlightedReplyItem>> = highlightedReplies
    fun infoText() = infoText
    fun infoThumbnail() = infoThumbnail

    /** Shows the head in [binding] while [owner] lives; its taps go to the callbacks. */
    fun bind(binding: ListNotificationCommentsHeaderBinding, owner: LifecycleOwner) {
        binding.callbacks = callbacks
        val rebind = { binding.adapter = this; binding.invalidateAll() }
        topItem.observe(owner) { rebind() }
        infoText.observe(owner) { rebind() }
        infoThumbnail.observe(owner) { rebind() }
        changes.observe(owner) { rebind() }
    }

    /** A field of the head: setting it shows the head again. */
    private inner class Field<T>(initial: T) : ObservableField<T>() {
        init {
            super.set(initial)
        }

        override fun set(value: T) {
            super.set(value)
            changes.value = Unit
        }
    }

    /** The taps of the head. */
    interface Callbacks {
        fun onHeaderClick()
        fun onCommentClick(comment: CommentItem)
        fun onHighlightedReplyClick(comment: CommentItem, reply: CommentItem)
    }
}

/** A reply shown under the notification's comment [parent]; its taps go to [callbacks]. */
class HighlightedReplyItem(val parent: CommentItem, val reply: CommentItem, val callbacks: Callbacks) {

    val id: String get() = reply.commentId

    fun onClick() = callbacks.onHighlightedClick(parent, reply)
    fun onLikeClick() = callbacks.onLike(parent, reply)
    fun onDislikeClick() = callbacks.onDislike(parent, reply)
    fun onReplyClick() = callbacks.onReplyIcon(parent, reply)
    fun onEditClick() = callbacks.onEdit(parent, reply, CommentContent(reply.text))
    fun onDeleteClick() = callbacks.onDelete(parent, reply)
    fun onAvatarClick() = callbacks.onAvatar(parent, reply)

    interface Callbacks {
        fun onHighlightedClick(comment: CommentItem, reply: CommentItem)
        fun onLike(comment: CommentItem, reply: CommentItem)
        fun onDislike(comment: CommentItem, reply: CommentItem)
        fun onReplyIcon(comment: CommentItem, reply: CommentItem)
        fun onEdit(comment: CommentItem, reply: CommentItem, content: CommentContent)
        fun onDelete(comment: CommentItem, reply: CommentItem)
        fun onAvatar(comment: CommentItem, reply: CommentItem)
    }
}
