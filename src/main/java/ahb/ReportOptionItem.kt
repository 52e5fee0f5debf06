/*
 * Shows one report reason as a radio button whose checked state comes from the item, and passes
 * the item itself to the listener on each tap.
 */
package ahb

import android.widget.RadioButton
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import videosite.SiteChatCommand

/** A reason of the report form, checked when picked; a tap hands it to [listener]. */
class ReportOptionItem(val origin: SiteChatCommand, private val listener: (ReportOptionItem) -> Unit) : Item() {

    /**
     * bind copies this into the button, so a recycled view shows this item's own state; nothing in
     * this class changes it.
     */
    var isChecked = false

    val isEnabled get() = origin.params.isNotEmpty()

    override fun getLayout() = R.layout.item_livechat_report_option

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val option = viewHolder.itemView.findViewById<RadioButton>(R.id.livechat_report_option)
        option.text = origin.text
        option.isChecked = isChecked
        option.setOnClickListener { listener(this) }
    }
}
