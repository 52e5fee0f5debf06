/*
 * Groupie item that fills the Library's history group with one inflated row per given video on
 * every bind. It wires "all" to the history page and "more" to the local recent options sheet. The
 * row style is read from the list style settings at bind time.
 */
package com.altezo.official.module.history_impl.page

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.altezo.official.module.history_impl.local_recent.option.LocalRecentOptionPage
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import settings.ListStyleSettings
import entity.PlaylistVideoDto
import com.altezo.official.module.detail_interface.DetailPageLauncher

/**
 * The Library's history group: its videos (a tap plays them from there), the way to the whole
 * history, and the options of the local recent list.
 */
class HistoryGroupItem(private val videos: List<PlaylistVideoDto>) : Item() {

    override fun getLayout() = R.layout.layout_history_outside_group

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        view.findViewById<View>(R.id.history_group_all).setOnClickListener { HistoryPages.openHistory(it.context) }
        view.findViewById<View>(R.id.history_group_more).setOnClickListener { LocalRecentOptionPage().show() }
        // The empty notice shows only when there are no videos.
        view.findViewById<View>(R.id.history_group_empty).visibility = if (videos.isEmpty()) View.VISIBLE else View.GONE
        val rows = view.findViewById<LinearLayout>(R.id.history_group_rows)
        // A rebound view still holds the rows from its last bind, and they would stack without
        // this removal.
        rows.removeAllViews()
        // Read on each bind, so a changed style shows only when the group is bound again.
        val outlined = ListStyleSettings.outlined.isOutlined()
        videos.forEachIndexed { index, video ->
            val row = LayoutInflater.from(view.context).inflate(R.layout.layout_history_outside_item, rows, false)
            row.findViewById<TextView>(R.id.history_item_title).text = video.title
            // Empty parts are dropped: channel "A" with duration "3:20" gives "A · 3:20", and
            // channel "A" with duration "" gives "A".
            row.findViewById<TextView>(R.id.history_item_subtitle).text =
                listOf(video.channelName, video.duration).filter { it.isNotEmpty() }.joinToString(" · ")
            if (outlined) row.setBackgroundResource(R.drawable.history_item_outlined)
            // Passes the whole list and the row's index rather than only the tapped video.
            row.setOnClickListener { DetailPageLauncher.play(it.context, videos, index, "library") }
            rows.addView(row)
        }
    }
}
