/*
 * Two coins-page list rows share the layout item_coins_state and differ only in what bind sets.
 * The loading row shows the loading text and hides the retry view. The error row shows the failure
 * text and makes retry visible and clickable.
 */
package state

import android.view.View
import android.widget.TextView
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

/** The coins pages' loading row, shown while their data is on its way. */
class PlaceholderItem : Item() {

    override fun getLayout() = R.layout.item_coins_state

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.state_text).setText(R.string.sub_loading)
        // Both rows use one layout, so a recycled view may come from an error row; the retry view
        // is hidden explicitly for that reason.
        viewHolder.itemView.findViewById<View>(R.id.state_retry).visibility = View.GONE
    }
}

/** The coins pages' error row: Retry runs [retry]. */
class RetryItem(val transmit: IBuriedPointTransmit, private val retry: () -> Unit) : Item() {

    override fun getLayout() = R.layout.item_coins_state

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.state_text).setText(R.string.coins_load_failed)
        viewHolder.itemView.findViewById<View>(R.id.state_retry).apply {
            visibility = View.VISIBLE
            // Each bind sets a fresh listener over whatever an earlier bind of this view left.
            setOnClickListener { retry() }
        }
    }
}
