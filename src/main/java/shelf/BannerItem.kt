/*
 * Rebuilds a shelf's tiles each time the item binds. The old rows are cleared, and the shelf's
 * videos are capped at limit and cut into rows of three for lists, or one row otherwise. A tap on
 * a tile plays its video with the item's transmit.
 */
package shelf

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import channelitems.playVideo
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.channel_impl.ChannelItemActions
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import databinding.LayoutItemChannelBannerBinding
import databinding.LayoutItemChannelShortsBinding

/**
 * A shelf of videos as tiles: its title over at most [limit] tiles, in rows of three where
 * [isList], else in one row; a line above it where [keep]. A tap on a tile plays its video.
 */
class BannerItem(
    private val shelf: ShelfEntity,
    private val actions: ChannelItemActions,
    private val transmit: IBuriedPointTransmit,
    private val isList: Boolean,
    private val limit: Int = Int.MAX_VALUE,
    private val keep: Boolean = false,
) : Item() {

    override fun getLayout() = R.layout.layout_item_channel_banner

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = LayoutItemChannelBannerBinding(null, viewHolder.itemView)
        binding.channelBannerDivider.visibility = if (keep) View.VISIBLE else View.GONE
        binding.channelBannerTitle.text = shelf.title
        val rows = binding.channelBannerRows
        // Recycled views still hold their old rows, so the rows are removed before rebuilding.
        rows.removeAllViews()
        rows.orientation = LinearLayout.VERTICAL
        // For example, seven videos with a limit of five and isList leave two rows, of three and
        // two.
        val videos = shelf.videos.take(limit)
        // Without isList, one chunk holds every video. coerceAtLeast(1) keeps chunked from
        // rejecting a size of zero, so an empty shelf gives no rows.
        videos.chunked(if (isList) 3 else videos.size.coerceAtLeast(1)).forEach { line ->
            val row = LinearLayout(rows.context)
            line.forEach { video ->
                val tile = LayoutInflater.from(row.context).inflate(R.layout.layout_item_channel_shorts, row, false)
                LayoutItemChannelShortsBinding(null, tile).channelShortTitle.text = video.title
                tile.setOnClickListener { playVideo(it, video, transmit) }
                row.addView(tile)
            }
            rows.addView(row)
        }
    }
}
