/*
 * Shows a fixed list of goods items in a RecyclerView, inflating ad_goods_item for each row and
 * binding its price text and picture. The class is open so a subclass can change how rows are
 * created. A tap on a row passes that row's item to the callback given at construction.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tornero.altezo.official.R
import goods.GoodsItem

/** A goods ad's products, each its picture and price; a tap hands the product on. */
open class GoodsAdapter(
    private val goods: List<GoodsItem>,
    private val onClick: (GoodsItem) -> Unit
) : RecyclerView.Adapter<GoodsAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.goods_image)
        val price: TextView = view.findViewById(R.id.goods_price)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.ad_goods_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = goods[position]
        holder.price.text = item.price
        // Glide gets the application context, so the load is tied to the application's lifecycle
        // rather than an activity's.
        Glide.with(holder.itemView.context.applicationContext).load(item.image).into(holder.image)
        holder.itemView.setOnClickListener { onClick(item) }
    }

    override fun getItemCount() = goods.size
}
