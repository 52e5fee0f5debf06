package com.altezo.official.page.list_business_interface

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.tornero.altezo.official.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import java.lang.ref.WeakReference

/**
 * A list item bound through its layout's data binding: the item builds the binding of its view
 * and binds, and unbinds, that. An attached item's view is tagged with its list
 * ([R.id.recycler_view_tag]), so the item can reach the list and the list's host.
 */
abstract class AdListItem<B : ViewDataBinding> : Item<AdListItem.AdViewHolder<B>>() {

    class AdViewHolder<B : ViewDataBinding>(private val binding: B) : GroupieViewHolder(binding.root) {
        fun getBinding(): B = binding
    }

    abstract fun initializeViewBinding(originView: View): B

    open fun bind(binding: B, position: Int, payloads: List<Any>) {}

    open fun unbind(binding: B) {}

    override fun createViewHolder(itemView: View) = AdViewHolder(initializeViewBinding(itemView))

    override fun bind(viewHolder: AdViewHolder<B>, position: Int) = bind(viewHolder, position, emptyList())

    override fun bind(viewHolder: AdViewHolder<B>, position: Int, payloads: List<Any>) =
        bind(viewHolder.getBinding(), position, payloads)

    override fun unbind(viewHolder: AdViewHolder<B>) = unbind(viewHolder.getBinding())

    override fun onViewAttachedToWindow(viewHolder: AdViewHolder<B>) {
        (viewHolder.itemView.parent as? RecyclerView)?.let {
            viewHolder.itemView.setTag(R.id.recycler_view_tag, WeakReference(it))
        }
    }
}
