package channelitems

import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.channel_impl.ChannelItemActions
import com.tornero.altezo.official.R
import com.xwray.groupie.tv_2
import com.xwray.groupie.vc_2
import videosite.SiteVideo

/** A video of a channel's Videos tab; a tap plays it. */
class ShareMyselfDataSource(val video: SiteVideo, private val actions: ChannelItemActions, private val transmit: IBuriedPointTransmit) : tv_2() {

    override fun getLayout() = R.layout.layout_item_channel_video

    override fun bind(viewHolder: vc_2, position: Int) = bindVideoRow(viewHolder.itemView, video, transmit)
}
