/*
 * Groupie rows for a channel's tabs: a title, a playlist-count header, a foldable notice, channel
 * rows, and a card that shows either a channel or a playlist. Each bind wraps the row's recycled
 * view in a new binding and writes every value again. Rows that react to taps set their listeners
 * anew on each bind. Subscribe buttons go through bindSubscribe, which passes taps to
 * ChannelItemActions.
 */
package items

import android.view.View
import android.widget.Button
import android.widget.TextView
import channeldata.ChannelEntity
import channeldata.ChannelInfo
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.channel_impl.ChannelItemActions
import com.altezo.official.module.channel_interface.IChannelInterface
import com.altezo.official.module.deeplink_interface.DeeplinkNavigator
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import databinding.LayoutItemChannelChannellistBinding
import databinding.LayoutItemChannelExpandableBinding
import databinding.LayoutItemChannelInfoBinding
import databinding.LayoutItemChannelListHeaderBinding
import databinding.LayoutItemChannelPlaylistBinding
import sections.PlaylistsHeader
import videosite.SitePlaylist

/** The title of a channel's Home tab. */
class ChannelTitleItem(private val title: String) : Item() {
    override fun getLayout() = R.layout.layout_item_channel_list_header

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The binding is built over the row view that is already inflated, with no binding
        // component.
        LayoutItemChannelListHeaderBinding(null, viewHolder.itemView).channelHeaderTitle.text = title
    }
}

/** The head of a Playlists tab: how many playlists it lists. */
class ChannelHeaderItem(private val header: PlaylistsHeader, private val actions: ChannelItemActions) : Item() {
    override fun getLayout() = R.layout.layout_item_channel_list_header

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = LayoutItemChannelListHeaderBinding(null, viewHolder.itemView).channelHeaderTitle
        // The count is the header's item count; for example, five playlists format
        // channel_playlist_count with 5.
        view.text = view.context.getString(R.string.channel_playlist_count, header.items.size)
    }
}

/** The notice above a Channels tab's channels; a tap shows it whole or folds it. */
class ChannelNoticeItem(private val notice: String, private val actions: ChannelItemActions) : Item() {
    override fun getLayout() = R.layout.layout_item_channel_expandable

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val text = LayoutItemChannelExpandableBinding(null, viewHolder.itemView).channelExpandableText
        text.text = notice
        // Each tap switches between a two-line limit and no limit; any limit other than 2 folds to
        // 2 on the first tap.
        text.setOnClickListener { text.maxLines = if (text.maxLines == 2) Int.MAX_VALUE else 2 }
    }
}

/** Shows [channel]'s subscription in its subscribe button; a tap subscribes or unsubscribes. */
internal fun bindSubscribe(button: Button, channel: ChannelEntity, actions: ChannelItemActions, position: Int, transmit: IBuriedPointTransmit) {
    // The label follows the channel's isSubscribed flag as read at bind time.
    button.text = if (channel.isSubscribed) channel.subscribedText else channel.unsubscribedText
    // What the tap does is left to actions.openChannel; this label changes only when the row is
    // bound again.
    button.setOnClickListener { actions.openChannel(it.context, channel, position, transmit) }
}

/**
 * A channel's row: avatar, name, subscribers and the subscribe button; a tap elsewhere opens the
 * channel's page where the tab allows it.
 */
class ChannelListItem(private val channel: ChannelEntity, private val actions: ChannelItemActions, private val transmit: IBuriedPointTransmit) : Item() {

    /**
     * Uses the ChannelEntity inside the info, so both constructors fill the same fields.
     */
    constructor(info: ChannelInfo, actions: ChannelItemActions, transmit: IBuriedPointTransmit) : this(info.channel, actions, transmit)

    override fun getLayout() = R.layout.layout_item_channel_channellist

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = LayoutItemChannelChannellistBinding(null, viewHolder.itemView)
        // The avatar shows the name's first character, or empty text when the name is empty.
        binding.channelRowAvatar.text = channel.name.take(1)
        binding.channelRowName.text = channel.name
        binding.channelRowSubscribers.text = channel.subscribersText
        bindSubscribe(binding.channelRowSubscribe, channel, actions, position, transmit)
        // When actions.isSubscribeEnabled() is false, the listener is cleared; this also removes a
        // listener left on a recycled view, and the row then ignores taps.
        viewHolder.itemView.setOnClickListener(if (!actions.isSubscribeEnabled()) null else View.OnClickListener {
            IChannelInterface.openChannel(transmit, channel.url, channel.id, channel.name)
        })
    }
}

/**
 * A channel's card (avatar, name, subscribers, subscribe button), or a playlist's row of a
 * Playlists tab, whose tap plays the playlist.
 */
class ShareMyselfDataSource private constructor(
    private val info: ChannelInfo?,
    private val playlist: SitePlaylist?,
    private val actions: ChannelItemActions,
    private val transmit: IBuriedPointTransmit,
) : Item() {

    /**
     * Each public constructor fills exactly one of info and playlist, so exactly one branch of
     * bind applies.
     */
    constructor(info: ChannelInfo, actions: ChannelItemActions, transmit: IBuriedPointTransmit) : this(info, null, actions, transmit)

    constructor(playlist: SitePlaylist, actions: ChannelItemActions, transmit: IBuriedPointTransmit) : this(null, playlist, actions, transmit)

    /**
     * The layout follows the constructor that was used: info gives the channel card, otherwise the
     * playlist row.
     */
    override fun getLayout() = if (info != null) R.layout.layout_item_channel_info else R.layout.layout_item_channel_playlist

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        if (info != null) {
            val binding = LayoutItemChannelInfoBinding(null, viewHolder.itemView)
            // The avatar is the first character of the channel's name.
            binding.channelInfoAvatar.text = info.name.take(1)
            binding.channelInfoName.text = info.name
            // The subscriber text comes from the wrapped ChannelEntity, as does the subscribe
            // state passed on the next line.
            binding.channelInfoSubscribers.text = info.channel.subscribersText
            bindSubscribe(binding.channelInfoSubscribe, info.channel, actions, position, transmit)
        } else if (playlist != null) {
            val binding = LayoutItemChannelPlaylistBinding(null, viewHolder.itemView)
            binding.channelPlaylistTitle.text = playlist.title
            // Formats the playlist's video count; for example, 12 videos format
            // channel_playlist_videos with 12.
            binding.channelPlaylistCount.text = binding.root.context.getString(R.string.channel_playlist_videos, playlist.videos.size)
            viewHolder.itemView.setOnClickListener {
                // Only the first video is opened, as a video deeplink carrying its id; with an
                // empty playlist the tap does nothing.
                playlist.videos.firstOrNull()?.let { first ->
                    DeeplinkNavigator.navigate(it.context, "${DeeplinkNavigator.SCHEME}://video?id=$first", false, transmit)
                }
            }
        }
    }
}
