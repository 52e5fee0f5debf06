// Stand-in for Groupie (com.xwray:groupie, which no registry here serves): the adapter of a list
// of items, each inflating its own layout and binding its own holder.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>() {

    private val items = mutableListOf<Item<out VH>>()

    fun add(item: Item<out VH>) {
        items += item
        notifyItemInserted(items.size - 1)
    }

    fun update(newItems: Collection<Item<out VH>>) {
        items.clear()
        items += newItems
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Item<out VH> = items[position]

    fun getAdapterPosition(item: Item<*>): Int = items.indexOf(item)

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].getLayout()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return items.first { it.getLayout() == viewType }.createViewHolder(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        val item = items[position]
        holder.item = item
        item.typed().bind(holder, position, payloads)
    }

    override fun onViewRecycled(holder: VH) {
        holder.item?.typed()?.unbind(holder)
    }

    override fun onViewAttachedToWindow(holder: VH) {
        holder.item?.typed()?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        holder.item?.typed()?.onViewDetachedFromWindow(holder)
    }

    @Suppress("UNCHECKED_CAST")
    private fun Item<*>.typed() = this as Item<VH>
}
