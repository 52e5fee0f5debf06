package shelfitem

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.music_detail_impl.page.MusicDetailActivity
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import databinding.LayoutMusicChartsSongItemBinding
import data.MusicBasicInfo
import musicitem.MusicItemHandler
import response.ChatSegmentData
import shelf.MusicShelfData
import tracking.BuriedPointLogger

/** Puts a row of each track of [shelf] into [container]; a tap on a track goes to [onTrack]. */
private fun showTracks(container: LinearLayout, shelf: MusicShelfData, transmit: IBuriedPointTransmit, onTrack: (ChatSegmentData) -> Unit) {
    container.removeAllViews()
    val inflater = LayoutInflater.from(container.context)
    for (track in shelf.items) {
        val row = DataBindingUtil.inflate<LayoutMusicChartsSongItemBinding>(inflater, R.layout.layout_music_charts_song_item, container, true)
        if (container.orientation == LinearLayout.VERTICAL) row.root.layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        row.songRank.text = track.rank.toString()
        row.songTitle.text = track.title
        row.songArtist.text = container.context.getString(R.string.music_song_subtitle, track.artist, track.subtitle)
        row.root.setOnClickListener {
            BuriedPointLogger.log(transmit, "type" to "track_click", "video" to track.videoId)
            onTrack(track)
        }
    }
}

/** A shelf of tracks under its title and "See all" (shown when the shelf names a playlist). */
abstract class MusicShelfItem(
    private val shelf: MusicShelfData,
    private val transmit: IBuriedPointTransmit,
    private val seeAll: (MusicShelfData) -> Unit,
) : Item() {

    abstract fun onTrack(view: View, track: ChatSegmentData)

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val root = viewHolder.itemView
        root.findViewById<TextView>(R.id.shelf_title).text = shelf.title
        val more = root.findViewById<View>(R.id.shelf_see_all)
        more.setOnClickListener { seeAll(shelf) }
        more.visibility = if (shelf.moreButtonParams.isEmpty()) View.GONE else View.VISIBLE
        showTracks(root.findViewById(R.id.shelf_items), shelf, transmit) { onTrack(root, it) }
    }
}

/** A "row" shelf: its tracks side by side; a tapped track goes to the page's [handler]. */
class MusicRowShelfItem(
    shelf: MusicShelfData,
    transmit: IBuriedPointTransmit,
    private val handler: MusicItemHandler,
    seeAll: (MusicShelfData) -> Unit,
) : MusicShelfItem(shelf, transmit, seeAll) {

    override fun getLayout() = R.layout.layout_music_charts_hor_list_group

    override fun onTrack(view: View, track: ChatSegmentData) = handler.onListItem(track)
}

/** A "list" shelf: its tracks one under the other; a tapped track opens its music page. */
class MusicListShelfItem(
    shelf: MusicShelfData,
    transmit: IBuriedPointTransmit,
    seeAll: (MusicShelfData) -> Unit,
) : MusicShelfItem(shelf, transmit, seeAll) {

    override fun getLayout() = R.layout.layout_music_charts_single_hor_group

    override fun onTrack(view: View, track: ChatSegmentData) =
        MusicDetailActivity.start(view.context, MusicBasicInfo(track.videoId, track.title, track.artist, track.thumbnail, track.playlistId))
}
