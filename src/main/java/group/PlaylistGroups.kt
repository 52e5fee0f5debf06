/*
 * Builds the rows of a playlist's page as Groupie items, each filling its layout straight from the
 * playlist detail or a video at bind time. The header and footer show the title, channel and video
 * count, and a placeholder stands in when there are no videos. The like row starts playback and
 * toggles saving through the onLike callback. Each video row plays its own video and has a popup
 * menu whose remove entry hands the row itself to onDelete, so the caller can drop that group.
 */
package group

import android.view.View
import android.widget.Button
import android.widget.PopupMenu
import android.widget.TextView
import actionoption.IBusinessActionItem
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.playlist_interface.PlaylistModule
import com.altezo.official.module.playlist_interface.PlaylistSource
import com.tornero.altezo.official.R
import com.xwray.groupie.Group
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import entity.PlaylistDetailEntity
import entity.PlaylistVideo
import com.altezo.official.module.detail_interface.DetailPageLauncher

// The rows of a playlist's page.

/** The playlist's title and channel. */
class PlaylistHeaderGroup(private val detail: PlaylistDetailEntity) : Item() {
    override fun getLayout() = R.layout.uo
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.playlist_title).text = detail.title()
        viewHolder.itemView.findViewById<TextView>(R.id.playlist_subtitle).text = detail.channelName()
    }
}

/** Play all, and saving the playlist to the library (or taking it out), for the site's own playlists. */
class PlaylistLikeGroup(
    private val detail: PlaylistDetailEntity,
    private val onLike: (View, PlaylistDetailEntity) -> Unit,
    private val transmit: IBuriedPointTransmit,
) : Item() {
    override fun getLayout() = R.layout.uw
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val like = viewHolder.itemView.findViewById<Button>(R.id.playlist_like)
        // Playlists that can't be saved hide the button. The label reflects the saved state read
        // at bind time, so it changes only when the row is bound again.
        like.visibility = if (detail.isLikeable()) View.VISIBLE else View.GONE
        like.setText(if (detail.isLiked()) R.string.playlist_saved else R.string.playlist_save)
        like.setOnClickListener { onLike(it, detail) }
        val play = viewHolder.itemView.findViewById<View>(R.id.playlist_play_all)
        // An empty playlist disables play all, so a click starts playback from index 0 of a
        // non-empty list.
        play.isEnabled = detail.videos().isNotEmpty()
        // The playlist id goes along only for savable playlists. For any other playlist, takeIf
        // yields null.
        play.setOnClickListener { DetailPageLauncher.play(it.context, detail.videos(), 0, transmit.getFrom(), detail.playlistId().takeIf { detail.isLikeable() }) }
    }
}

/** How many videos the playlist holds. */
class PlaylistFooterGroup(private val detail: PlaylistDetailEntity) : Item() {
    override fun getLayout() = R.layout.ug
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val text = viewHolder.itemView.findViewById<TextView>(R.id.playlist_count)
        // The count is passed twice: once to pick the plural form and once as the format argument.
        // For example, 1 picks the singular string and fills in 1.
        text.text = text.resources.getQuantityString(R.plurals.playlist_video_count, detail.videoCount(), detail.videoCount())
    }
}

/** Shown when the playlist holds no video. */
class EmptyPlaceholderGroup : Item() {
    override fun getLayout() = R.layout.ue
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}
}

/**
 * A video of the playlist: a tap plays it; its menu saves it to a playlist or, where the site
 * offers it, takes it out of this one through [onDelete].
 */
class PlaylistVideoGroup(
    private val playlistId: String,
    private val video: PlaylistVideo,
    private val onDelete: (String, IBusinessActionItem, PlaylistVideo, Group) -> Unit,
    private val transmit: IBuriedPointTransmit,
) : Item() {
    override fun getLayout() = R.layout.j2
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        val dto = video.video
        view.findViewById<TextView>(R.id.video_title).text = dto.title
        // Empty parts are dropped before joining. A video with no duration shows just the channel
        // name with no stray separator, and with both parts empty the text is blank.
        view.findViewById<TextView>(R.id.video_subtitle).text = listOf(dto.channelName, dto.duration).filter { it.isNotEmpty() }.joinToString(" · ")
        view.setOnClickListener { DetailPageLauncher.play(it.context, listOf(dto), 0, transmit.getFrom()) }
        view.findViewById<View>(R.id.video_more).setOnClickListener { anchor ->
            val remove = dto.optionItems.firstOrNull { it.type == "REMOVE" }
            PopupMenu(anchor.context, anchor).apply {
                // Id 1 is remove and id 2 is save to. The order argument puts remove above save
                // when both appear.
                if (remove != null) menu.add(0, 1, 0, R.string.playlist_remove_video)
                menu.add(0, 2, 1, R.string.playlist_save_to)
                setOnMenuItemClickListener {
                    // Any other pick, which here is id 2, opens the sheet that saves this video to
                    // a playlist.
                    if (it.itemId == 1 && remove != null) onDelete(playlistId, remove, video, this@PlaylistVideoGroup)
                    else PlaylistModule.openAddSheet(PlaylistSource.fromVideoId(dto.id), transmit)
                    true
                }
            }.show()
        }
    }
}
