package channelitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.deeplink_interface.DeeplinkNavigator
import com.tornero.altezo.official.R
import databinding.LayoutItemChannelVideoBinding
import videosite.SiteVideo

/** Plays [video] in the player, from the rows of a channel's page. */
fun playVideo(view: View, video: SiteVideo, transmit: IBuriedPointTransmit?) {
    DeeplinkNavigator.navigate(view.context, "${DeeplinkNavigator.SCHEME}://video?id=${video.id}", false, transmit)
}

/** Shows [video] in a video row's views; a tap plays it. */
fun bindVideoRow(view: View, video: SiteVideo, transmit: IBuriedPointTransmit?) {
    val binding = LayoutItemChannelVideoBinding(null, view)
    binding.channelVideoDuration.text = video.durationText()
    binding.channelVideoTitle.text = video.title
    binding.channelVideoDetails.text = "${video.viewsText()} · ${video.ageText()}"
    view.setOnClickListener { playVideo(it, video, transmit) }
}

/** A new video row of [video] in [parent]. */
fun addVideoRow(parent: ViewGroup, video: SiteVideo, transmit: IBuriedPointTransmit?) {
    val row = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_channel_video, parent, false)
    bindVideoRow(row, video, transmit)
    parent.addView(row)
}
