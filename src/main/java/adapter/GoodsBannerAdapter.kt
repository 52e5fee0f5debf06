package adapter

import android.view.ViewGroup
import goods.GoodsItem

/** A goods ad's products as the pages of a carousel: each page fills the carousel. */
class GoodsBannerAdapter(goods: List<GoodsItem>, onClick: (GoodsItem) -> Unit) : GoodsAdapter(goods, onClick) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = super.onCreateViewHolder(parent, viewType).apply {
        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
