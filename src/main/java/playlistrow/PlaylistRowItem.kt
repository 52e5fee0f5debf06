/*
 * Binds one PlayQueueItem to a panel row and forwards taps to a Listener. The row body and its
 * play button both call onItemClick, told apart by playNow (false, then true), while "more" calls
 * onItemMoreClick. isSelected is mutable so its owner can flip it and rebind the row.
 */
package playlistrow

import android.view.View
import android.widget.TextView
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import playqueue.PlayQueueItem

/** A row of a detail page's playlist panel: a tap selects it, its play button plays it, "more" offers the rest. */
class PlaylistRowItem(
    private val item: PlayQueueItem,
    var isSelected: Boolean,
    private val listener: Listener,
) : Item() {

    interface Listener {
        fun onItemClick(view: View, item: PlayQueueItem, playNow: Boolean)
        fun onItemMoreClick(view: View, item: PlayQueueItem)
    }

    /**
     * Compares by identity, like PlayQueue, where a video queued twice is two items.
     */
    fun matches(other: PlayQueueItem) = other === item

    override fun getLayout() = R.layout.k9

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        view.isSelected = isSelected
        view.findViewById<TextView>(R.id.playlist_row_title).text = item.title
        view.setOnClickListener { listener.onItemClick(it, item, false) }
        view.findViewById<View>(R.id.playlist_row_play).setOnClickListener { listener.onItemClick(it, item, true) }
        view.findViewById<View>(R.id.playlist_row_more).setOnClickListener { listener.onItemMoreClick(it, item) }
    }
}
