package videoitem

import android.view.View
import android.widget.TextView
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.detail_interface.DetailPageLauncher
import com.tornero.altezo.official.R
import com.xwray.groupie.Group
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import itemmode.VideoItemMode
import videobean.VideoBean
import videoclick.ShareMyselfDataSource
import videostyle.VideoItemStyle

/** What a tap on a part of a video row does; true when the page took it, else the row plays the video. */
typealias VideoClick = (ShareMyselfDataSource, View, VideoBean, Int, IBuriedPointTransmit) -> Boolean

/** Makes the video rows of the app's lists. */
object VideoItemFactory {

    fun createVideoItem(style: VideoItemStyle, video: VideoBean, transmit: IBuriedPointTransmit, mode: VideoItemMode, click: VideoClick): Group =
        VideoItem(listOf(video), 0, transmit, click)

    /** A row of a played playlist: its first video and how many follow; a tap plays them all. */
    fun createPlaylistItem(title: String?, style: VideoItemStyle, videos: List<VideoBean>, transmit: IBuriedPointTransmit, click: VideoClick, extra: Any?): Group =
        VideoItem(videos, 0, transmit, click, videos.size)

    private class VideoItem(
        private val videos: List<VideoBean>,
        private val index: Int,
        private val transmit: IBuriedPointTransmit,
        private val click: VideoClick,
        private val count: Int = 0,
    ) : Item() {

        override fun getLayout() = R.layout.j2

        override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            val video = videos[index]
            val view = viewHolder.itemView
            view.findViewById<TextView>(R.id.video_title).text = video.title
            view.findViewById<TextView>(R.id.video_subtitle).text =
                if (count > 1) view.resources.getQuantityString(R.plurals.playlist_video_count, count, count)
                else listOf(video.channelName, video.viewCount, video.duration).filter { it.isNotEmpty() }.joinToString(" · ")
            view.setOnClickListener {
                if (!click(ShareMyselfDataSource.Item, it, video, position, transmit)) DetailPageLauncher.play(it.context, videos, index, transmit.getFrom())
            }
            view.findViewById<View>(R.id.video_more).setOnClickListener { click(ShareMyselfDataSource.More, it, video, position, transmit) }
        }
    }
}
