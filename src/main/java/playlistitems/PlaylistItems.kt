/*
 * Builds the Groupie rows of the Library's playlist views. PlaylistItem fills a row from a
 * PlaylistModel and opens the detail page on a tap, and SpecialPlaylistItem only changes the
 * layout for mixes. PlaylistGroupItem builds its rows by hand. Each SitePlaylist is wrapped in a
 * CollectedPlaylistEntry and a PlaylistModel, and a row of PlaylistItem's layout is inflated. That
 * row is bound through a throwaway PlaylistItem and view holder, so the group's rows share
 * PlaylistItem's text and click handling.
 */
package playlistitems

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.altezo.official.module.playlist_impl.page.PlaylistPages
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import playlistmodels.PlaylistModel
import playlistmodels.SpecialPlaylistModel
import playlistentities.CollectedPlaylistEntry
import videosite.SitePlaylist

/** A saved playlist's row: its title, channel and size; a tap opens it. */
open class PlaylistItem(private val model: PlaylistModel) : Item() {

    override fun getLayout() = R.layout.m7

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        view.findViewById<TextView>(R.id.playlist_title).text = model.title
        // An empty channel name is filtered out so the subtitle does not start with a separator.
        // For example, channel "Foo" with 12 videos gives "Foo · " followed by the plural text for
        // 12.
        view.findViewById<TextView>(R.id.playlist_subtitle).text =
            listOf(model.channelName, view.resources.getQuantityString(R.plurals.playlist_video_count, model.videoCount, model.videoCount)).filter { it.isNotEmpty() }.joinToString(" · ")
        view.setOnClickListener { PlaylistPages.openDetail(it.context, model.title, model.url) }
    }
}

/** A saved mix's row. */
class SpecialPlaylistItem(model: SpecialPlaylistModel) : PlaylistItem(model) {
    override fun getLayout() = R.layout.m5
}

/** The Library's playlists group: the account's own playlists (a tap opens one) and its saved ones. */
class PlaylistGroupItem(private val lists: List<SitePlaylist>) : Item() {

    override fun getLayout() = R.layout.m6

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        view.findViewById<View>(R.id.playlist_saved).setOnClickListener { PlaylistPages.openCollected(it.context) }
        val rows = view.findViewById<LinearLayout>(R.id.playlist_rows)
        // A recycled view still holds the rows of its last bind, so they are cleared first;
        // otherwise rows would pile up on each rebind.
        rows.removeAllViews()
        lists.forEach { list ->
            val row = LayoutInflater.from(view.context).inflate(R.layout.m7, rows, false)
            PlaylistItem(PlaylistModel(CollectedPlaylistEntry(list))).bind(GroupieViewHolder(row), 0)
            rows.addView(row)
        }
    }
}
