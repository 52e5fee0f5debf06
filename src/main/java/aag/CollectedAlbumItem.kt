/*
 * Shows one saved album as a Groupie row. bind fills the title and a subtitle that joins the
 * album's channel name with its video count. It also sets a click that logs the album id with the
 * transmit's source, then opens the playlist detail page for the album's title and URL.
 */
package aag

import android.widget.TextView
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.playlist_impl.page.PlaylistPages
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import logging.AppLogger
import videosite.SitePlaylist
import videosite.VideoSite

/** A saved album in the collected-albums page: its title, artist and size; a tap opens it. */
class CollectedAlbumItem(private val album: SitePlaylist, private val transmit: IBuriedPointTransmit) : Item() {

    override fun getLayout() = R.layout.layout_album_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        view.findViewById<TextView>(R.id.album_title).text = album.title
        // The plural form follows the video count. listOfNotNull drops the channel name when
        // VideoSite.channel finds none, so the subtitle is then the count alone; with a channel,
        // it is the name, then " · ", then the count text.
        view.findViewById<TextView>(R.id.album_subtitle).text = view.resources.getQuantityString(
            R.plurals.playlist_video_count, album.videos.size, album.videos.size
        ).let { listOfNotNull(VideoSite.channel(album.channel)?.name, it).joinToString(" · ") }
        view.setOnClickListener {
            AppLogger.tag("album").log("open %s from %s", album.id, transmit.from)
            PlaylistPages.openDetail(it.context, album.title, album.url)
        }
    }
}
