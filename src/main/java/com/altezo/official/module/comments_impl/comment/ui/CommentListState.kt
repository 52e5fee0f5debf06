package com.altezo.official.module.comments_impl.comment.ui

import acr.CommentItemState
import acv.CommentEvent
import androidx.lifecycle.MutableLiveData
import wx.CommentItem

/** Applies the changes the comments pages hear of to the rows of a list. */
class CommentListState<T : Any>(private val rows: MutableLiveData<List<T>>) {

    private val states: List<CommentItemState> get() = rows.value.orEmpty().filterIsInstance<CommentItemState>()

    @Suppress("UNCHECKED_CAST")
    private fun set(list: List<CommentItemState>) {
        rows.value = list as List<T>
    }

    private fun change(id: String, block: (CommentItemState) -> Unit): Boolean {
        val row = states.firstOrNull { it.id == id } ?: return false
        block(row)
        set(states)
        return true
    }

    /** A reply was posted: its comment counts one more. */
    fun onReplyAdded(event: CommentEvent.ReplyAddedUpdate) = change(event.parentId) { it.delegate.replyCount++ }

    fun onReplyRemoved(target: String, item: CommentItemState) = removeItem(item.id)

    /** A comment was deleted. */
    fun onNoOp(item: CommentItem) = removeItem(item.commentId)

    /** A comment changed: its row shows it as it is now. */
    fun onReplyChanged(event: CommentEvent.ReplyChangedUpdate): Boolean = change(event.item.commentId) { it.delegate = event.item }

    /** A reply of a comment was deleted: the comment counts [delta] more. */
    fun onReplyDeleted(item: CommentItem, delta: Int) = change(item.parentId) { it.delegate.replyCount = maxOf(0, it.delegate.replyCount + delta) }

    fun updateItem(state: CommentItemState) = replaceItem(state.id, state)

    fun replaceItem(id: String, state: CommentItemState) {
        set(states.map { if (it.id == id) state else it })
    }

    fun removeItem(id: String) {
        set(states.filter { it.id != id })
    }

    /** A reply was posted (added at the end), or, pending, one changed (shown as it is now). */
    fun addItem(event: CommentEvent.ReplyAddedUpdate) {
        if (event.isPending) {
            change(event.item.commentId) { it.delegate = event.item }
            return
        }
        val template = states.firstOrNull()
        val listener = template?.listener ?: (rows as? ListenerSource)?.listener ?: return
        set(states + CommentItemState(event.item, template?.clickOnlyMode ?: true, listener, template?.shouldShowReplies ?: false))
    }

    /** The notification pages' names: the like state of a row changed (they hear of new replies otherwise). */
    fun applyUpdate(event: CommentEvent.ReplyAddedUpdate) = applyReplyAdded(event)

    fun applyReplyAdded(event: CommentEvent.ReplyAddedUpdate) {
        if (event.isPending) addItem(event)
    }

    /** A reply was posted to one of the comments: it counts one more. */
    fun applyReplyChanged(event: CommentEvent.ReplyChangedUpdate): Boolean =
        event.commentId().isNotEmpty() && changeReplyCount(event.commentId(), 1)

    fun changeReplyCount(id: String, delta: Int) = change(id) { it.delegate.replyCount = maxOf(0, it.delegate.replyCount + delta) }

    fun add(state: CommentItemState) = set(states + state)

    fun replace(id: String, state: CommentItemState) = replaceItem(id, state)

    fun remove(id: String) = removeItem(id)

    /** A list that knows the listener of its rows. */
    interface ListenerSource {
        val listener: CommentItemState.CommentItemListener
    }
}
