/*
 * Hand-written ViewDataBinding classes for the comments, replies and notification layouts. Each
 * class finds its views by id when it is built and wires its click listeners there.
 * executeBindings reads a numbered variable (the list's view model at 145, a CommentItemState at
 * ITEM) or a plain field (model, adapter, item), then fills text and visibility. Three private
 * helpers are shared: bindList sets up a comments list once, bindComment fills the author, text
 * and like/dislike labels, and showVideo fills the video line and thumbnail. Listeners read the
 * current variable or field at click time, so rebinding needs no new listeners.
 */
package act

import acr.CommentItemState
import acr.HeaderItemModel
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import asb.CommentAdapter
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.altezo.official.image_loader.ImageLoader
import commentlist.CommentListAdapter
import commentlist.HighlightedReplyItem
import com.altezo.official.module.comments_impl.comment.ui.base.BaseCommentListViewModel
import com.altezo.official.page.list_frame.ListItem
import com.tornero.altezo.official.R

/**
 * A comments list page's list: a new [CommentAdapter] showing the view model's (variable 145)
 * rows, the next page asked for when the list is scrolled near its end.
 */
private fun bindList(binding: ViewDataBinding, list: RecyclerView, model: BaseCommentListViewModel<*>?) {
    // If the view model is not set yet, nothing is wired; a later pass that has the model does it.
    model ?: return
    // The tag marks the list as already set up, so repeated binding passes don't add another
    // observer or scroll listener. It keeps the first model, and a later pass with another model
    // attaches nothing.
    if (list.getTag(R.id.recyclerView) == null) {
        list.setTag(R.id.recyclerView, model)
        val adapter = list.adapter as? CommentAdapter ?: CommentAdapter().also { list.adapter = it }
        @Suppress("UNCHECKED_CAST")
        (model.listItems() as LiveData<List<ListItem>>).observe(binding.lifecycleOwner!!) { adapter.setList(it.toMutableList()) }
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list cannot move further down. loadMore
                // then runs on every such scroll callback, not once, and this includes the
                // callback RecyclerView makes after a layout whose rows don't fill the list.
                if (!recyclerView.canScrollVertically(1)) model.loadMore()
            }
        })
    }
}

/** fragment_comments_vanced: a video's comments, with their count, sort and close. */
class FragmentCommentsVancedBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    @JvmField val closeButton: View = root.findViewById(R.id.close_button)
    @JvmField val tvCount: TextView = root.findViewById(R.id.tv_count)
    @JvmField val ivSort: View = root.findViewById(R.id.iv_sort)
    @JvmField val sortAnchor: View = root.findViewById(R.id.sort_anchor)

    /**
     * The list is wired on the first pass after variable 145 holds the view model.
     */
    override fun executeBindings() = bindList(this, recyclerView, getVariable(145))
}

/** fragment_replies_vanced: a comment's replies, with refresh and close. */
class FragmentRepliesVancedBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    @JvmField val refreshButton: View = root.findViewById(R.id.refresh_button)
    @JvmField val closeButton: View = root.findViewById(R.id.close_button)

    /**
     * The replies page uses the same list setup as the comments page.
     */
    override fun executeBindings() = bindList(this, recyclerView, getVariable(145))
}

/** list_comments_header: the row that adds a comment. */
class ListCommentsHeaderBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val tvAdd: TextView = root.findViewById(R.id.tv_add)
}

/** list_comment_item_vanced: a comment or reply (variable [ITEM]) with its actions. */
class ListCommentItemVancedBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val ivAvatar: ImageView = root.findViewById(R.id.iv_avatar)
    @JvmField val tvAuthor: TextView = root.findViewById(R.id.tv_author)
    @JvmField val tvContent: TextView = root.findViewById(R.id.tv_content)
    @JvmField val tvLike: TextView = root.findViewById(R.id.tv_like)
    @JvmField val tvDislike: TextView = root.findViewById(R.id.tv_dislike)
    @JvmField val tvReply: TextView = root.findViewById(R.id.tv_reply)
    @JvmField val tvReplies: TextView = root.findViewById(R.id.tv_replies)
    @JvmField val tvEdit: TextView = root.findViewById(R.id.tv_edit)
    @JvmField val tvDelete: TextView = root.findViewById(R.id.tv_delete)

    init {
        // The ITEM variable is read when the tap happens, so a row that is rebound to new state
        // acts on that state. With no variable set, taps do nothing.
        fun click(view: View, action: CommentItemState.() -> Unit) = view.setOnClickListener { getVariable<CommentItemState>(ITEM)?.action() }
        // A tap on the row opens it without viewReplies; the replies count below passes true
        // through onRepliesClick.
        click(root) { onRowClick() }
        click(ivAvatar) { onAvatarClick() }
        click(tvLike) { onLikeClick() }
        click(tvDislike) { onDislikeClick() }
        click(tvReply) { onReplyClick() }
        click(tvReplies) { onRepliesClick() }
        click(tvEdit) { onEditClick() }
        click(tvDelete) { onDeleteClick() }
    }

    override fun executeBindings() {
        // Without state, the row keeps whatever it showed before.
        val state = getVariable<CommentItemState>(ITEM) ?: return
        bindComment(state.delegate, tvAuthor, tvContent, tvLike, tvDislike)
        root.isEnabled = state.enabled
        // The reply count shows only for a top-level comment, with showReplyNumber set, that has
        // replies. For example, replyCount 3 on a comment makes it visible, while the same count
        // on a reply, or 0 on a comment, makes it gone.
        tvReplies.visibility = if (state.showReplyNumber && !state.delegate.isReply && state.delegate.replyCount > 0) View.VISIBLE else View.GONE
        tvReplies.text = root.resources.getQuantityString(R.plurals.comments_replies, state.delegate.replyCount, state.delegate.replyCount)
        tvEdit.visibility = if (state.delegate.isEditable()) View.VISIBLE else View.GONE
        // Delete shows exactly when edit does, which is only for comments that isEditable reports.
        tvDelete.visibility = tvEdit.visibility
    }

    companion object {
        /**
         * ListNotificationCommentsHeaderBinding uses this variable id too, to set its nested
         * top-comment row.
         */
        const val ITEM = 146
    }
}

/**
 * The like label formats likeCount into the liked or unliked string. The dislike label shows only
 * the state and no count.
 */
private fun bindComment(item: wx.CommentItem, author: TextView, content: TextView, like: TextView, dislike: TextView) {
    author.text = item.authorName
    content.text = item.text
    like.text = like.resources.getString(if (item.isLiked) R.string.comments_liked else R.string.comments_like, item.likeCount)
    dislike.setText(if (item.isDislike) R.string.comments_disliked else R.string.comments_dislike)
}

/** list_replies_header_vanced: the comment replied to, the page's title and the row that adds a reply. */
class ListRepliesHeaderVancedBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val tvTitle: TextView = root.findViewById(R.id.tv_title)
    @JvmField val tvAuthor: TextView = root.findViewById(R.id.tv_author)
    @JvmField val tvContent: TextView = root.findViewById(R.id.tv_content)
    @JvmField val tvLike: TextView = root.findViewById(R.id.tv_like)
    @JvmField val tvDislike: TextView = root.findViewById(R.id.tv_dislike)
    @JvmField val tvAdd: TextView = root.findViewById(R.id.tv_add)
    var model: HeaderItemModel? = null
    var listener: HeaderItemModel.HeaderItemListener? = null

    init {
        tvAdd.setOnClickListener { listener?.onAddHeaderClick() }
        // The replies header sends likes and dislikes through onLike/onDislike with false. The
        // listener's defaults pass that flag on to onLikeClick/onDislikeClick. Nothing happens
        // without a comment or a listener.
        tvLike.setOnClickListener { model?.item?.let { listener?.onLike(it, false) } }
        tvDislike.setOnClickListener { model?.item?.let { listener?.onDislike(it, false) } }
    }

    override fun executeBindings() {
        val model = model ?: return
        tvTitle.text = model.titleField.get()
        // 0 means no text resource is set, so the add row keeps its layout text.
        if (model.descriptionField.get() != 0) tvAdd.setText(model.descriptionField.get())
        // Without a comment, the author, text and like views keep what they show.
        model.item?.let { bindComment(it, tvAuthor, tvContent, tvLike, tvDislike) }
    }
}

/** add_comment_dialog: the box that writes a comment or reply, with send. */
class AddCommentDialogBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val etContent: EditText = root.findViewById(R.id.et_content)
    @JvmField val tvTitle: TextView = root.findViewById(R.id.tv_title)
    @JvmField val vShadow: View = root.findViewById(R.id.v_shadow)
    @JvmField val vSend: View = root.findViewById(R.id.v_send)
    @JvmField val ivAvatar: ImageView = root.findViewById(R.id.iv_avatar)

    companion object {
        @JvmStatic
        fun bind(view: View): AddCommentDialogBinding = DataBindingUtil.bind(view)!!
    }
}

/** fragment_notification_comments: a notification's comments, or a comment's replies, under their head. */
class FragmentNotificationCommentsBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0) {
    @JvmField val recyclerView: RecyclerView = v.findViewById(R.id.recyclerView)

    override fun executeBindings() = bindList(this, recyclerView, getVariable(145))
}

/**
 * An empty text keeps the view's current text, and the line hides only if that text is empty too.
 * An empty url leaves the thumbnail unchanged.
 */
private fun TextView.showVideo(text: String, thumbnail: ImageView, url: String) {
    if (text.isNotEmpty()) this.text = text
    visibility = if (this.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    if (url.isNotEmpty()) ImageLoader.with(thumbnail).load(url).into(thumbnail)
}

/** list_notification_comments_header: the video, the notification's comment and the replies under it. */
class ListNotificationCommentsHeaderBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0) {
    @JvmField val tvInfo: TextView = v.findViewById(R.id.tv_info)
    @JvmField val ivThumbnail: ImageView = v.findViewById(R.id.iv_thumbnail)
    /**
     * The top comment reuses the comment-row binding on the included top_comment view, so it gets
     * that row's button wiring.
     */
    @JvmField val comment: ListCommentItemVancedBinding = ListCommentItemVancedBinding(c, v.findViewById(R.id.top_comment))
    @JvmField val replies: LinearLayout = v.findViewById(R.id.replies)
    var adapter: CommentListAdapter? = null
    var callbacks: CommentListAdapter.Callbacks? = null

    init {
        tvInfo.setOnClickListener { callbacks?.onHeaderClick() }
        ivThumbnail.setOnClickListener { callbacks?.onHeaderClick() }
        // This replaces the root listener that the nested row's init set. A tap on the top comment
        // calls onCommentClick with the adapter's current top item rather than the row's
        // CommentItemState actions.
        comment.root.setOnClickListener { adapter?.topItem()?.value?.let { callbacks?.onCommentClick(it.delegate) } }
    }

    override fun executeBindings() {
        // Nothing binds until the adapter field is set.
        val adapter = adapter ?: return
        tvInfo.showVideo(adapter.infoText().value.orEmpty(), ivThumbnail, adapter.infoThumbnail().value.orEmpty())
        val top = adapter.topItem().value
        comment.root.visibility = if (top == null) View.GONE else View.VISIBLE
        // ITEM may be set to null here. The nested row then keeps its previous content, but it is
        // hidden above.
        comment.setVariable(ListCommentItemVancedBinding.ITEM, top)
        // This runs the nested row's bindings now instead of on its next frame.
        comment.executePendingBindings()
        // The reply rows are rebuilt from nothing on every pass. With hasReplies false, the
        // container stays empty.
        replies.removeAllViews()
        if (!adapter.hasReplies().get()) return
        adapter.highlightedReplies().get().orEmpty().forEach {
            // Inflating with attach true adds each row to the replies container, in the order of
            // highlightedReplies.
            val row = DataBindingUtil.inflate<ListNotificationCommentsReplyItemBinding>(LayoutInflater.from(root.context), R.layout.gz, replies, true)
            row.item = it
            row.executePendingBindings()
        }
    }
}

/** list_notification_comments_reply_item: a reply under the notification's comment, with its actions. */
class ListNotificationCommentsReplyItemBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0) {
    @JvmField val tvAuthor: TextView = v.findViewById(R.id.tv_author)
    @JvmField val tvContent: TextView = v.findViewById(R.id.tv_content)
    @JvmField val tvLike: TextView = v.findViewById(R.id.tv_like)
    @JvmField val tvDislike: TextView = v.findViewById(R.id.tv_dislike)
    @JvmField val tvReply: TextView = v.findViewById(R.id.tv_reply)
    @JvmField val tvEdit: TextView = v.findViewById(R.id.tv_edit)
    @JvmField val tvDelete: TextView = v.findViewById(R.id.tv_delete)
    var item: HighlightedReplyItem? = null

    init {
        // The item is read at tap time, so a rebound reply row acts on its new item.
        fun click(view: View, action: HighlightedReplyItem.() -> Unit) = view.setOnClickListener { item?.action() }
        click(v) { onClick() }
        // This row has no avatar view, so a tap on the author's name stands in for onAvatarClick.
        click(tvAuthor) { onAvatarClick() }
        click(tvLike) { onLikeClick() }
        click(tvDislike) { onDislikeClick() }
        click(tvReply) { onReplyClick() }
        click(tvEdit) { onEditClick() }
        click(tvDelete) { onDeleteClick() }
    }

    override fun executeBindings() {
        // Without an item or a reply, the row keeps its previous content.
        val reply = item?.reply ?: return
        bindComment(reply, tvAuthor, tvContent, tvLike, tvDislike)
        tvEdit.visibility = if (reply.isEditable()) View.VISIBLE else View.GONE
        tvDelete.visibility = tvEdit.visibility
    }
}

/** list_notification_replies_header: the video, the comment replied to and the row that adds a reply. */
class ListNotificationRepliesHeaderBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0) {
    @JvmField val tvInfo: TextView = v.findViewById(R.id.tv_info)
    @JvmField val ivThumbnail: ImageView = v.findViewById(R.id.iv_thumbnail)
    @JvmField val tvAuthor: TextView = v.findViewById(R.id.tv_author)
    @JvmField val tvContent: TextView = v.findViewById(R.id.tv_content)
    @JvmField val tvLike: TextView = v.findViewById(R.id.tv_like)
    @JvmField val tvDislike: TextView = v.findViewById(R.id.tv_dislike)
    @JvmField val tvAdd: TextView = v.findViewById(R.id.tv_add)
    var model: HeaderItemModel? = null
    var listener: HeaderItemModel.Listener? = null

    init {
        tvInfo.setOnClickListener { listener?.onClickHeaderInfo() }
        ivThumbnail.setOnClickListener { listener?.onClickHeaderInfo() }
        tvAdd.setOnClickListener { listener?.onClickHeaderAdd() }
        // The notification header calls onLikeClick/onDislikeClick directly with true, which skips
        // onLike/onDislike.
        tvLike.setOnClickListener { model?.item?.let { listener?.onLikeClick(it, true) } }
        tvDislike.setOnClickListener { model?.item?.let { listener?.onDislikeClick(it, true) } }
    }

    override fun executeBindings() {
        val model = model ?: return
        // headerText and headerThumbnail only change in the secondary constructor. An empty value
        // keeps what the layout or an earlier pass showed.
        tvInfo.showVideo(model.headerText, ivThumbnail, model.headerThumbnail)
        // With no text resource set, the add row keeps its current text.
        model.replyTextRes.value?.let { tvAdd.setText(it) }
        val item = model.item
        // With no comment, only the like label changes, set from likeText with the unliked string.
        // The other views keep their content.
        if (item != null) bindComment(item, tvAuthor, tvContent, tvLike, tvDislike)
        else model.likeText.value?.let { tvLike.text = root.resources.getString(R.string.comments_like, it) }
    }
}
