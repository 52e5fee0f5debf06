package com.altezo.official.page.list_business_interface

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import java.lang.ref.WeakReference

/**
 * A list row bound through its layout's data binding: the row builds the binding of its view
 * and binds, and unbinds, that. An attached row's view is tagged with its list
 * ([R.id.recycler_view_tag]), so the row can reach the list and the list's host.
 */
abstract class AdListItem<B : ViewDataBinding> : Item() {

    class AdViewHolder<B : ViewDataBinding>(private val binding: B) : GroupieViewHolder(binding.root) {
        fun getBinding(): B = binding
    }

    abstract fun initializeViewBinding(originView: View): B

    open fun bind(binding: B, position: Int, payloads: List<Any>) {}

    open fun bind(viewHolder: AdViewHolder<B>, position: Int, payloads: List<Any>) =
        bind(viewHolder.getBinding(), position, payloads)

    open fun unbind(binding: B) {}

    open fun onViewAttachedToWindow(holder: AdViewHolder<B>) {
        (holder.itemView.parent as? RecyclerView)?.let {
            holder.itemView.setTag(R.id.recycler_view_tag, WeakReference(it))
        }
    }

    open fun onViewDetachedFromWindow(holder: AdViewHolder<B>) {}

    override fun createViewHolder(itemView: View): GroupieViewHolder = AdViewHolder(initializeViewBinding(itemView))

    override fun bind(viewHolder: GroupieViewHolder, position: Int) = bind(viewHolder.typed(), position, emptyList())

    override fun unbind(viewHolder: GroupieViewHolder) = unbind(viewHolder.typed().getBinding())

    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder) = onViewAttachedToWindow(viewHolder.typed())

    override fun onViewDetachedFromWindow(viewHolder: GroupieViewHolder) = onViewDetachedFromWindow(viewHolder.typed())

    @Suppress("UNCHECKED_CAST")
    private fun GroupieViewHolder.typed() = this as AdViewHolder<B>
}
