package any

import android.widget.TextView
import com.altezo.official.base_impl.PageType
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.module.account_interface.AccountHolder
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

/** The Library's prompt to sign in, shown while no account is; its button opens the sign-in. */
class LoginPromptItem : Item() {
    override fun getLayout() = R.layout.layout_library_login_prompt
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.login_prompt_button).setOnClickListener {
            AccountHolder.login(it.context, BuriedPointTransmitFactory.build(PageType.Library.pageName()))
        }
    }
}
