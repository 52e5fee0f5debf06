/*
 * A Groupie list item for one channel video. It uses the video row layout, and binding hands the
 * row to bindVideoRow, which fills the texts and makes a tap play the video.
 */
package channelitems

import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.channel_impl.ChannelItemActions
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import videosite.SiteVideo

/** A video of a channel's Videos tab; a tap plays it. */
class ShareMyselfDataSource(val video: SiteVideo, private val actions: ChannelItemActions, private val transmit: IBuriedPointTransmit) : Item() {

    override fun getLayout() = R.layout.layout_item_channel_video

    override fun bind(viewHolder: GroupieViewHolder, position: Int) = bindVideoRow(viewHolder.itemView, video, transmit)
}
