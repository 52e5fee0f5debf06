package any

import android.widget.TextView
import com.altezo.official.base_impl.main_bottom.MainTab
import abx.TabNavigator
import com.tornero.altezo.official.R
import com.xwray.groupie.tv_2
import com.xwray.groupie.vc_2

/** The Library's subscriptions group: the channels the account follows; a tap opens the Subscriptions tab. */
class SubscriptionGroupItem(private val channels: List<String>) : tv_2() {
    override fun getLayout() = R.layout.layout_history_entrance_item
    override fun bind(viewHolder: vc_2, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.entry_title).setText(R.string.library_subscriptions)
        viewHolder.itemView.findViewById<TextView>(R.id.entry_subtitle).text = channels.joinToString(", ")
        viewHolder.itemView.setOnClickListener { TabNavigator.instance.navigate(MainTab.Subscription.route(), null) }
    }
}
