package sharelink

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import aur.AppHolder
import linkservice.ShortLinkService
import shareitem.ShareItem

typealias ShareEligibility = shortlink.ShareEligibility

/** Finds an invite link of the app in a text, such as the clipboard's. */
object ShareLinkBuilder {

    private val invite = Regex("""https://www\.altezo\.invalid/invite/\w+""")

    /** The invite link in [text], marked with [source]; [text] itself when it holds none. */
    fun build(text: String, source: String): String =
        invite.find(text)?.value?.let { Uri.parse(it).buildUpon().appendQueryParameter("source", source).build().toString() } ?: text

    fun buildLink(text: String, source: String) = build(text, source)
}

/** Asks the short-link service for a link's short form, and lists the activities a share intent reaches. */
class InviteLinkFetcher {

    fun fetch(url: String): String = ShortLinkService.shorten(url)

    fun queryItems(intent: Intent): List<ShareItem> {
        val pm = AppHolder.getContext().packageManager
        return pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).map {
            ShareItem(it.activityInfo.packageName, it.activityInfo.name, it.loadLabel(pm), it.loadIcon(pm))
        }
    }
}
