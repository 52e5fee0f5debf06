package header

import binding.LayoutSubscriptionHeaderItemBinding
import card.SubscriptionOutsideCardDataSource
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.module.channel_interface.IChannelInterface
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

/** A subscribed channel's card above the feed; a tap opens the channel's page. */
class SubscriptionCardItem(val card: SubscriptionOutsideCardDataSource) : Item() {

    init {
        items += this
    }

    override fun getLayout() = R.layout.jw

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = LayoutSubscriptionHeaderItemBinding(null, viewHolder.itemView)
        binding.subCardAvatar.text = card.initial
        binding.subCardName.text = card.name
        viewHolder.itemView.setOnClickListener {
            IChannelInterface.openChannel(BuriedPointTransmitFactory.create("subscription"), card.url, card.id, card.name)
        }
    }

    companion object {
        private val items = mutableListOf<SubscriptionCardItem>()

        /** The cards made since the feed last loaded its first page. */
        @JvmStatic
        fun cache(): MutableList<SubscriptionCardItem> = items
    }
}
