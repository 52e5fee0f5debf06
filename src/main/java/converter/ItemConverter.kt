/*
 * Turns one feed video into a Groupie row and decides how a tap on it opens the video. The
 * converter gives each row the transmit returned by cloneAll, with every track entry added as a
 * parameter, so rows carry their own parameters. On a tap, the row opens the mini player when the
 * strategy's inForce flag is set and the view sits in a FragmentActivity. Otherwise it navigates
 * by deeplink with the row's transmit.
 */
package converter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.deeplink_interface.DeeplinkNavigator
import com.tornero.altezo.official.otoapp.util.MiniPlayerLauncher
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import contextutil.unwrap
import datasource.ShareMyselfDataSource
import list_binding.LayoutVideoBigItemBinding
import navinfo.PlayerNavInfo
import com.tornero.altezo.official.R
import strategy.PlaybackStrategy

/** Makes a feed's rows. */
object ItemConverter {

    /** The row of a video, reporting with [track] and [transmit], played as [strategy] says. */
    @JvmStatic
    fun convert(track: Map<String, String>, video: ShareMyselfDataSource, transmit: IBuriedPointTransmit, strategy: PlaybackStrategy): Item =
        FeedVideoItem(video, transmit.cloneAll().apply { track.forEach { (k, v) -> addParam(k, v) } }, strategy)
}

/** A video of a feed: cover, duration, title and details; a tap plays it. */
class FeedVideoItem(val video: ShareMyselfDataSource, val transmit: IBuriedPointTransmit, private val strategy: PlaybackStrategy) : Item() {

    override fun getLayout() = R.layout.jt

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // A fresh binding is made over the item view on every bind. The more button is always
        // hidden here.
        val binding = LayoutVideoBigItemBinding(null, viewHolder.itemView)
        binding.title.text = video.title
        binding.subtitle.text = video.details
        binding.duration.text = video.duration
        binding.more.visibility = View.GONE
        viewHolder.itemView.setOnClickListener { play(it) }
    }

    private fun play(view: View) {
        // This is null when the context leads to no activity, or to one that is not a
        // FragmentActivity; both cases fall through to the deeplink.
        val activity = view.context.unwrap() as? FragmentActivity
        if (strategy.inForce && activity != null) {
            MiniPlayerLauncher.open(activity.supportFragmentManager, PlayerNavInfo(video.id, transmit.getFrom()))
        } else {
            DeeplinkNavigator.navigate(view.context, "${DeeplinkNavigator.SCHEME}://video?id=${video.id}", false, transmit)
        }
    }
}
