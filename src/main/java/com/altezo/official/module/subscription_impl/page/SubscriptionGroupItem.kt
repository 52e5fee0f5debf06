/*
 * A Groupie row that shows the string amw with the number of subscribed channels. A tap opens
 * SubscriptionItemFragment over the activity the row sits in.
 */
package com.altezo.official.module.subscription_impl.page

import androidx.fragment.app.FragmentActivity
import binding.LayoutSubChannelItemVerticalBinding
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import contextutil.unwrap

/** The subscriptions' row of another page: how many channels the account follows; a tap opens them. */
class SubscriptionGroupItem(private val channels: Int) : Item() {

    override fun getLayout() = R.layout.jl

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Wraps the already inflated item view with no binding component.
        val binding = LayoutSubChannelItemVerticalBinding(null, viewHolder.itemView)
        val context = viewHolder.itemView.context
        // The avatar shows the first character of the same string as the name; an empty string
        // gives empty text.
        binding.subChannelAvatar.text = context.getString(R.string.amw).take(1)
        binding.subChannelName.setText(R.string.amw)
        // channels both picks the plural form and fills its number; for example, 1 gives the
        // singular form with "1".
        binding.subChannelSubscribers.text = context.resources.getQuantityString(R.plurals.sub_channel_count, channels, channels)
        // The context is unwrapped to reach the activity. If it is not a FragmentActivity, the tap
        // does nothing.
        viewHolder.itemView.setOnClickListener { (it.context.unwrap() as? FragmentActivity)?.let(SubscriptionItemFragment::open) }
    }
}
