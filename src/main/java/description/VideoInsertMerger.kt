package description

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.video_insert_interface.ShareLinkHandler

/** Makes a video's description readable: its web links become clickable. */
object VideoInsertMerger {

    /** A web link of a description, as [parseDescription] hands it to its click handler. */
    const val LINK_WEB = 0

    /**
     * The description with each web link clickable through [onLinkClick] (the view, [LINK_WEB] and
     * the link), whether it has any link, and its links for [videoId]'s page [transmit].
     */
    fun parseDescription(
        description: String,
        videoId: String,
        transmit: IBuriedPointTransmit,
        onLinkClick: ((View, Int, String) -> Unit)?,
    ): Triple<Boolean, CharSequence, ShareLinkHandler> {
        val text = SpannableString(description)
        val links = mutableListOf<String>()
        val matcher = Patterns.WEB_URL.matcher(description)
        while (matcher.find()) {
            val url = matcher.group()
            links += url
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onLinkClick?.invoke(widget, LINK_WEB, url)
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return Triple(links.isNotEmpty(), text, ShareLinkHandler(videoId, links, transmit))
    }
}
