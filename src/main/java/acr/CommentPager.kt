package acr

import act.ListCommentsHeaderBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.tornero.altezo.official.R
import wx.CommentRow

/** The head of a video's comments: the row that adds a comment (its hint in [titleRes]), and the sort options. */
class CommentPager(private val listener: CommentPagerListener) {

    val titleRes = MutableLiveData<Int>()

    val adapter = SortAdapter()

    /** The sort options the head holds. */
    class SortAdapter {
        var items: List<CommentRow> = emptyList()
            private set

        fun setItems(items: List<CommentRow>) {
            this.items = items
        }
    }

    fun bindHeader(binding: ListCommentsHeaderBinding, owner: LifecycleOwner) {
        titleRes.observe(owner) { binding.tvAdd.setText(it) }
        binding.root.setOnClickListener { listener.onAddClick() }
    }

    interface CommentPagerListener {
        fun onAddClick()
    }

    companion object {
        fun create(parent: ViewGroup): ListCommentsHeaderBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.gp, parent, false)
    }
}
