package ahb

import android.widget.TextView
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.ShareMyselfDataSource
import com.altezo.official.module.livechat_impl.ChatAction
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

/** A row of a chat message's operations: its label; [data] holds the site's params for it. */
class ChatOperationItem(val type: ChatAction.Type, val data: ShareMyselfDataSource) : Item() {
    override fun getLayout() = R.layout.item_livechat_message_operation

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.livechat_operation).text = data.text
    }
}
