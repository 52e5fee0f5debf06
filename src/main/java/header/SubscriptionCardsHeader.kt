/*
 * Builds the feed's horizontal strip of subscription cards. The outer row finds a RecyclerView in
 * its layout and fills it with the given cards, followed by one entry item that opens the full
 * subscription list from the enclosing activity.
 */
package header

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import binding.LayoutIncognitoSettingItemBinding
import binding.LayoutSubscriptionEntranceItemBinding
import com.altezo.official.module.subscription_impl.subscription.list.SubscriptionListFragment
import com.tornero.altezo.official.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import contextutil.unwrap

/** The row of subscribed channels above the feed, ending with the way to the list of them all. */
class SubscriptionCardsHeader(private val cards: List<SubscriptionCardItem>) : Item() {

    override fun getLayout() = R.layout.jz

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val list = LayoutIncognitoSettingItemBinding(null, viewHolder.itemView).subscriptionHeaderList
        list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
        // A fresh adapter is made on each bind, and the entry item always goes last, so an empty
        // card list still shows the way to all channels.
        list.adapter = GroupAdapter<GroupieViewHolder>().apply { update(cards + AllChannelsItem()) }
    }

    /** Opens the list of all subscribed channels. */
    private class AllChannelsItem : Item() {
        override fun getLayout() = R.layout.jk

        override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            // The tap's context is unwrapped to reach the activity; when that is not a
            // FragmentActivity, the tap does nothing.
            LayoutSubscriptionEntranceItemBinding(null, viewHolder.itemView).subEntranceText.setOnClickListener {
                (it.context.unwrap() as? FragmentActivity)?.let(SubscriptionListFragment::open)
            }
        }
    }
}
