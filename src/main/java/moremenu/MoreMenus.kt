/*
 * Shows the popup menu behind a card's more button for videos and mixes; both entry points pass
 * the card's title and link to one shared builder.
 */
package moremenu

import android.content.Intent
import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.tornero.altezo.official.R
import listbean.MixesBean
import listbean.VideoBean

/** The menu of a card's "more" button: share, and "Not interested" where the page offers it. */
private fun showMenu(anchor: View, title: String, url: String, onNotInterested: (() -> Unit)?) {
    val menu = PopupMenu(anchor.context, anchor)
    // Not interested appears only when a callback is given, with order 0 so it sits above Share.
    onNotInterested?.let { menu.menu.add(Menu.NONE, 1, 0, R.string.feed_not_interested).setOnMenuItemClickListener { _ -> it(); true } }
    menu.menu.add(Menu.NONE, 2, 1, R.string.feed_share).setOnMenuItemClickListener {
        // Shares the link as plain text, with the title as both the subject and the chooser's
        // title.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, url)
        anchor.context.startActivity(Intent.createChooser(send, title))
        // Returning true marks the click as handled.
        true
    }
    menu.show()
}

class VideoMoreMenu private constructor() {

    fun show(anchor: View, bean: VideoBean, transmit: IBuriedPointTransmit, onNotInterested: (() -> Unit)?) =
        showMenu(anchor, bean.title, bean.url, onNotInterested)

    companion object {
        private val instance = VideoMoreMenu()

        @JvmStatic
        fun getInstance() = instance
    }
}

object MixesMoreMenu {
    fun show(anchor: View, bean: MixesBean, transmit: IBuriedPointTransmit, onNotInterested: (() -> Unit)?) =
        showMenu(anchor, bean.dto.title, bean.url, onNotInterested)
}
