package addata

import android.content.Intent
import android.net.Uri

/** An ad card of the feedback menu: the app it offers, and the page its tap opens. */
class BaseAdItem(val title: String, val desc: String, private val link: String?) {

    /** The intent that opens the ad's page, in a task of its own; null without a page. */
    fun launchTarget(): Any? = link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
}
