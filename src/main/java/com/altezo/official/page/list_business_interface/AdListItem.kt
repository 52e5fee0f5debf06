package com.altezo.official.page.list_business_interface

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.tornero.altezo.official.R
import com.xwray.groupie.tv_2
import com.xwray.groupie.vc_2
import java.lang.ref.WeakReference

/**
 * A list row bound through its layout's data binding: the row builds the binding of its view
 * and binds, and unbinds, that. An attached row's view is tagged with its list
 * ([R.id.recycler_view_tag]), so the row can reach the list and the list's host.
 */
abstract class AdListItem<B : ViewDataBinding> : tv_2() {

    class AdViewHolder<B : ViewDataBinding>(private val binding: B) : vc_2(binding.root) {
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

    override fun createViewHolder(itemView: View): vc_2 = AdViewHolder(initializeViewBinding(itemView))

    override fun bind(viewHolder: vc_2, position: Int) = bind(viewHolder.typed(), position, emptyList())

    override fun unbind(viewHolder: vc_2) = unbind(viewHolder.typed().getBinding())

    override fun onViewAttachedToWindow(viewHolder: vc_2) = onViewAttachedToWindow(viewHolder.typed())

    override fun onViewDetachedFromWindow(viewHolder: vc_2) = onViewDetachedFromWindow(viewHolder.typed())

    @Suppress("UNCHECKED_CAST")
    private fun vc_2.typed() = this as AdViewHolder<B>
}
