// Stand-in for Groupie (com.xwray:groupie, which no registry here serves): a list item, with the
// members this project calls.
package com.xwray.groupie

import android.view.View

abstract class Item<VH : GroupieViewHolder> {

    abstract fun getLayout(): Int

    abstract fun bind(viewHolder: VH, position: Int)

    open fun bind(viewHolder: VH, position: Int, payloads: List<Any>) = bind(viewHolder, position)

    @Suppress("UNCHECKED_CAST")
    open fun createViewHolder(itemView: View): VH = GroupieViewHolder(itemView) as VH

    open fun unbind(viewHolder: VH) {}

    open fun onViewAttachedToWindow(viewHolder: VH) {}

    open fun onViewDetachedFromWindow(viewHolder: VH) {}
}
