package asq

import com.tornero.altezo.official.R
import com.xwray.groupie.tv_2
import com.xwray.groupie.vc_2

/** A list's row that shows its content is loading. */
class LoadingItem : tv_2() {
    override fun getLayout() = R.layout.item_list_loading

    override fun bind(viewHolder: vc_2, position: Int) {}
}
