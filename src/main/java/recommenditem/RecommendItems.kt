/*
 * Groupie rows of the recommended page: two static rows (title and divider), a channel row and a
 * video row. The channel and video rows bind through generated view bindings over the item view
 * already inflated, and pass taps to a Listener the page supplies.
 */
package recommenditem

import channel.ChannelEntity
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import databinding.ItemRecommendChannelBinding
import databinding.ItemRecommendVideoBinding
import entity.PlaylistVideoDto

/** The recommended page's title. */
class BaseAdItem : Item() {
    override fun getLayout() = R.layout.zd
    /**
     * Nothing to bind; the layout alone shows the title.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}
}

/** The line between the channels and the videos. */
class SettingsDebugItem : Item() {
    override fun getLayout() = R.layout.zi
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}
}

/** A recommended channel: its name and subscribers; a tap opens it. */
class ChannelItem(private val channel: ChannelEntity, private val listener: Listener) : Item() {
    interface Listener {
        fun onChannelClick(channel: ChannelEntity)
    }

    override fun getLayout() = R.layout.za
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = ItemRecommendChannelBinding(null, viewHolder.itemView)
        binding.channelName.text = channel.name
        binding.channelSubscribers.text = channel.subscribers
        binding.root.setOnClickListener { listener.onChannelClick(channel) }
    }
}

/** A recommended video: its title and details; a tap plays it. */
class ShareMyselfDataSource(private val video: PlaylistVideoDto, private val listener: Listener) : Item() {
    interface Listener {
        fun onVideoClick(video: PlaylistVideoDto)
        fun onVideoMenuClick(video: PlaylistVideoDto)
    }

    override fun getLayout() = R.layout.zr
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = ItemRecommendVideoBinding(null, viewHolder.itemView)
        binding.videoTitle.text = video.title
        // Three fields joined by " · " exactly as given; for example, channel "A", views "1K" and
        // duration "3:20" give "A · 1K · 3:20".
        binding.videoDetails.text = "${video.channelName} · ${video.viewCount} · ${video.duration}"
        // Only the root gets a listener, so a tap anywhere on the row calls onVideoClick.
        binding.root.setOnClickListener { listener.onVideoClick(video) }
    }
}
