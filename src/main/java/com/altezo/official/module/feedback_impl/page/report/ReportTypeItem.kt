package com.altezo.official.module.feedback_impl.page.report

import android.view.View
import androidx.databinding.DataBindingUtil
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import feedback_binding.ItemReportTypeBinding
import reportmodel.ReportItem

/** A reason of the report dialog: shown checked while it is the chosen one; a tap chooses it. */
class ReportTypeItem(val item: ReportItem, private val listener: Listener) : Item() {

    interface Listener {
        fun onItemSelected(view: View, item: ReportItem)
    }

    private var selected = false

    /** [type] is the chosen reason's. */
    fun updateSelected(type: String) {
        selected = type == item.type
        notifyChanged()
    }

    override fun getLayout() = R.layout.zq

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = DataBindingUtil.bind<ItemReportTypeBinding>(viewHolder.itemView)!!
        binding.reason.text = item.title
        binding.reason.isChecked = selected
        binding.reason.setOnClickListener { listener.onItemSelected(it, item) }
    }
}
