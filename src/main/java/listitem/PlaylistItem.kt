package listitem

import android.view.View
import android.widget.TextView
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import playqueue.PlayQueueItem

/**
 * A row of the video page's queue panel: a video of the queue, selected while it is the one
 * chosen. A tap on the row selects it; its remove button asks to take it out of the queue.
 */
class PlaylistItem(
    private val item: PlayQueueItem,
    private var selected: Boolean,
    private val listener: PlaylistItemListener,
) : Item() {

    interface PlaylistItemListener {
        /** The row of [item] was tapped; [selected]: it was already selected. */
        fun onItemSelected(view: View, item: PlayQueueItem, selected: Boolean)

        fun onItemClicked(view: View, item: PlayQueueItem)
    }

    fun isSelected() = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    fun matches(other: PlayQueueItem) = other === item

    override fun getLayout() = R.layout.playlist_video_list_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        view.isSelected = selected
        view.findViewById<TextView>(R.id.playlist_item_title).text = item.title
        view.setOnClickListener { listener.onItemSelected(it, item, selected) }
        view.findViewById<View>(R.id.playlist_item_remove).setOnClickListener { listener.onItemClicked(it, item) }
    }
}
