package asq

import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

/** A list's row that shows its content is loading. */
class LoadingItem : Item() {
    override fun getLayout() = R.layout.item_list_loading

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}
}
