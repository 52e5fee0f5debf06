/*
 * Builds one chip per sort order of the header on every bind, highlighting the selected order and
 * letting a tap on any other chip pick it.
 */
package channelitems

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.altezo.official.module.channel_impl.ChannelItemActions
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import databinding.LayoutItemChannelSortHeaderBinding
import parser.SortHeader

/** The orders a Videos tab lists in, the current one marked; a tap lists in that order. */
class ChannelShelfItem(private val header: SortHeader, private val actions: ChannelItemActions) : Item() {

    override fun getLayout() = R.layout.layout_item_channel_sort_header

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val options = LayoutItemChannelSortHeaderBinding(null, viewHolder.itemView).channelSortOptions
        // A recycled row still holds the chips of its last bind, so they are cleared before new
        // ones are added.
        options.removeAllViews()
        // Sizes are in dp: at density 2.0 the 12 dp side padding is 24 px.
        val dp = options.resources.displayMetrics.density
        header.items().forEach { sort ->
            val chosen = sort.sort == header.selected
            options.addView(TextView(options.context).apply {
                text = sort.title
                setPadding((12 * dp).toInt(), (6 * dp).toInt(), (12 * dp).toInt(), (6 * dp).toInt())
                setBackgroundResource(if (chosen) R.color.channel_chip_selected else R.color.channel_chip)
                setTextColor(if (chosen) 0xFFFFFFFF.toInt() else 0xDE000000.toInt())
                // A tap on the chip already chosen does nothing, so the same order is not asked
                // for again.
                setOnClickListener { if (!chosen) actions.onSortSelected(sort) }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { marginEnd = (8 * dp).toInt() })
        }
    }
}
