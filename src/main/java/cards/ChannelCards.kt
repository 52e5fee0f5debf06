/*
 * Builds the Groupie rows of a channel page. ChannelVideoItem fills a shelf's list container by
 * hand on each bind: first playlist rows, inflated and bound through ShareMyselfDataSource, then
 * video rows from addVideoRow. ChannelAboutItem shows text from a ChannelInfo and a
 * ChannelPlatform that the page sets before binding; while either is missing, its lines are empty.
 */
package cards

import android.view.LayoutInflater
import android.view.View
import channeldata.ChannelInfo
import channelitems.addVideoRow
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.channel_impl.ChannelItemActions
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import databinding.LayoutItemChannelAboutInfoBinding
import databinding.LayoutItemChannelVideolistBinding
import entity.ChannelSectionEntity
import items.ShareMyselfDataSource
import response.ChannelPlatform
import java.text.NumberFormat
import java.util.Locale

/**
 * A shelf of a channel: its title over at most [limit] of its videos, or its playlist's videos
 * when it lists one ([isList]); a line under it where [showBottomShadow].
 */
class ChannelVideoItem(
    private val section: ChannelSectionEntity,
    private val actions: ChannelItemActions,
    private val transmit: IBuriedPointTransmit,
    private val isList: Boolean,
    private val limit: Int = Int.MAX_VALUE,
    private val showBottomShadow: Boolean = false,
) : Item() {

    override fun getLayout() = R.layout.layout_item_channel_videolist

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = LayoutItemChannelVideolistBinding(null, viewHolder.itemView)
        binding.channelVideolistTitle.text = section.title
        // Rows left from this view's previous bind are removed first, or they would pile up under
        // the new ones.
        binding.channelVideolistRows.removeAllViews()
        if (isList) {
            section.section.playlists.forEach { playlist ->
                val row = LayoutInflater.from(binding.root.context).inflate(R.layout.layout_item_channel_playlist, binding.channelVideolistRows, false)
                // Each playlist row gets its own holder around the inflated view and shares this
                // shelf's position. The row is inflated unattached, so the addView below adds it
                // exactly once.
                ShareMyselfDataSource(playlist, actions, transmit).bind(GroupieViewHolder(row), position)
                binding.channelVideolistRows.addView(row)
            }
        }
        // Videos follow the playlist rows, and only they are capped. For example, 5 videos with
        // limit 3 give 3 rows. The default limit shows all of them, and a negative one throws.
        section.section.videos.take(limit).forEach { addVideoRow(binding.channelVideolistRows, it, transmit) }
        binding.channelVideolistShadow.visibility = if (showBottomShadow) View.VISIBLE else View.GONE
    }
}

/** A channel's About tab: its description, its figures on the site and its link. */
class ChannelAboutItem(private val actions: ChannelItemActions, private val transmit: IBuriedPointTransmit) : Item() {

    private var info: ChannelInfo? = null
    private var platform: ChannelPlatform? = null

    /**
     * The setters only store their values; the views pick them up at the next bind.
     */
    fun setChannelInfo(info: ChannelInfo) {
        this.info = info
    }

    fun setPlatform(platform: ChannelPlatform) {
        this.platform = platform
    }

    override fun getLayout() = R.layout.layout_item_channel_about_info

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = LayoutItemChannelAboutInfoBinding(null, viewHolder.itemView)
        binding.channelAboutDescription.text = info?.description.orEmpty()
        val numbers = NumberFormat.getIntegerInstance(Locale.US)
        binding.channelAboutFigures.text = platform?.let {
            // The figures need platform. Reading subscribersText asks VideoSite for the count each
            // time, and views are grouped US-style, so 1234567 shows as 1,234,567.
            binding.root.context.getString(R.string.channel_about_figures, info?.channel?.subscribersText.orEmpty(), it.videoCount, numbers.format(it.views))
        }.orEmpty()
        binding.channelAboutLink.text = platform?.url.orEmpty()
    }
}
