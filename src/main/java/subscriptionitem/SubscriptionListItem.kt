/*
 * Shows a subscribed channel as a list row. Its id, name and url come from the channel. Bind fills
 * the avatar letter, name and subscriber count, then hands taps to the page's view model.
 */
package subscriptionitem

import android.view.View
import binding.LayoutSubChannelItemVerticalBinding
import com.tornero.altezo.official.R
import listcontract.ListViewContract
import listentry.ListEntry
import videosite.SiteChannel

/** A subscribed channel in the list of them all; a tap is the list page's to handle. */
class SubscriptionListItem(private val channel: SiteChannel) : ListEntry {
    override val url: String get() = channel.url
    override val id: String get() = channel.id
    override val name: String get() = channel.name

    override fun getLayoutId() = R.layout.jl

    override fun bind(view: View, viewModel: Any?) {
        val binding = LayoutSubChannelItemVerticalBinding(null, view)
        // The first character of the name stands in as the avatar; an empty name leaves it blank.
        binding.subChannelAvatar.text = name.take(1)
        binding.subChannelName.text = name
        binding.subChannelSubscribers.text = channel.subscribersText()
        // A view model that is not a ListViewContract makes the as? cast yield null, so the tap
        // does nothing.
        @Suppress("UNCHECKED_CAST")
        view.setOnClickListener { (viewModel as? ListViewContract<ListEntry>)?.onSubscriptionClick(it, this) }
    }
}
