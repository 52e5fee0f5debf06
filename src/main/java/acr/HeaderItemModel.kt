package acr

import act.ListNotificationRepliesHeaderBinding
import act.ListRepliesHeaderVancedBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import asb.CommentAdapter
import com.tornero.altezo.official.R
import wx.CommentItem

/**
 * The head of a replies page: the comment replied to, a title, and the row that adds a reply. On
 * a page opened from a notification it also shows the video ([headerText], [headerThumbnail]).
 */
class HeaderItemModel(var item: CommentItem?, private val listener: HeaderItemListener?) {

    var headerText = ""
        private set
    var headerThumbnail = ""
        private set
    private var notificationListener: Listener? = null

    constructor(headerItem: CommentItem?, headerText: String, headerThumbnail: String, listener: Listener?) : this(headerItem, null) {
        this.headerText = headerText
        this.headerThumbnail = headerThumbnail
        notificationListener = listener
    }

    val titleField = ObservableField<String>()

    val descriptionField = ObservableInt()

    /** The like count shown while there is no comment, and the text of the row that adds a reply. */
    val likeText = MutableLiveData<String>()
    val replyTextRes = MutableLiveData<Int>()

    /** Shows the comment in [binding]; its taps go to the listener (a header without one keeps the binding's). */
    fun bind(binding: ListRepliesHeaderVancedBinding, owner: LifecycleOwner) {
        binding.model = this
        if (listener != null) binding.listener = listener
        // bound on the next pass, once the page has set the title and the add row's text
        binding.invalidateAll()
    }

    /** The same for a notification's replies page; a header without a video keeps the one shown. */
    fun bind(binding: ListNotificationRepliesHeaderBinding, owner: LifecycleOwner) {
        binding.model = this
        notificationListener?.let { binding.listener = it }
        binding.invalidateAll()
    }

    /** The taps of the head; a page may also reload it. */
    interface HeaderItemListener : CommentItemState.CommentItemListener {
        fun onAddHeaderClick() {}
        fun reload() {}
    }

    /** The taps of a notification's replies head: the video, the row that adds a reply, the comment's. */
    interface Listener : CommentItemState.CommentItemListener {
        fun onClickHeaderInfo() {}
        fun onClickHeaderAdd() {}
    }

    interface HeaderListener : Listener

    companion object {
        fun create(parent: ViewGroup): ListRepliesHeaderVancedBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.go, parent, false)

        /** The list's adapter, set on it here; the page's binding fills it with the rows. */
        fun createAdapter(list: RecyclerView): CommentAdapter =
            list.adapter as? CommentAdapter ?: CommentAdapter().also { list.adapter = it }
    }
}
