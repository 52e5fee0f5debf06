/*
 * Fills each comments-list row by binding its CommentItemState into the row's data-binding layout.
 */
package asb

import acr.CommentItemState
import act.ListCommentItemVancedBinding
import androidx.databinding.DataBindingUtil
import com.altezo.official.page.list_frame.ListItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tornero.altezo.official.R
import quickadapter.QuickListAdapter

/** The rows of a comments list (list_comment_item_vanced), each bound with its [CommentItemState]. */
class CommentAdapter : QuickListAdapter<ListItem, BaseViewHolder>(R.layout.gq) {

    override fun convert(holder: BaseViewHolder, item: ListItem) {
        // Reuses the binding already attached to the recycled view and binds the view only the
        // first time; the !! throws if the layout is not a data-binding layout.
        val binding = DataBindingUtil.getBinding<ListCommentItemVancedBinding>(holder.itemView)
            ?: DataBindingUtil.bind<ListCommentItemVancedBinding>(holder.itemView)!!
        // The cast throws ClassCastException for any ListItem that is not a CommentItemState.
        binding.setVariable(ListCommentItemVancedBinding.ITEM, item as CommentItemState)
        // Applies the item now, not on the next frame, so a recycled row does not briefly show the
        // previous comment.
        binding.executePendingBindings()
    }
}
