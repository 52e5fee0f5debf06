package acr

import act.ListRepliesHeaderVancedBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import com.tornero.altezo.official.R
import wx.CommentItem

/** The head of a replies page: the comment replied to, a title, and the row that adds a reply. */
class HeaderItemModel(var item: CommentItem?, private val listener: HeaderItemListener?) {

    val titleField = ObservableField<String>()

    val descriptionField = ObservableInt()

    /** Shows the comment in [binding]; its taps go to the listener (a header without one keeps the binding's). */
    fun bind(binding: ListRepliesHeaderVancedBinding, owner: LifecycleOwner) {
        binding.model = this
        if (listener != null) binding.listener = listener
        // bound on the next pass, once the page has set the title and the add row's text
        binding.invalidateAll()
    }

    /** The taps of the head; a page may also reload it. */
    interface HeaderItemListener : CommentItemState.CommentItemListener {
        fun onAddHeaderClick() {}
        fun reload() {}
    }

    companion object {
        fun create(parent: ViewGroup): ListRepliesHeaderVancedBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.go, parent, false)
    }
}
