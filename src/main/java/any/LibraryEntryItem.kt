package any

import android.view.View
import android.widget.TextView
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

/** A row of the Library that opens one of the account's lists: its title and what it holds. */
class LibraryEntryItem(private val title: Int, private val subtitle: Int, private val onClick: (View) -> Unit) : Item() {
    override fun getLayout() = R.layout.layout_history_entrance_item
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.entry_title).setText(title)
        viewHolder.itemView.findViewById<TextView>(R.id.entry_subtitle).setText(subtitle)
        viewHolder.itemView.setOnClickListener(onClick)
    }
}
