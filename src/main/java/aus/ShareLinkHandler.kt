package aus

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Builds the intent that opens a web page's app link in the app that handles it. */
object ShareLinkHandler {

    /** The intent for [schemaUrl] (or [url] when it is ""), or null when no app handles it. */
    @JvmStatic
    fun buildIntent(context: Context, url: String, schemaUrl: String): Intent? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(schemaUrl.ifEmpty { url })).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent.takeIf { it.resolveActivity(context.packageManager) != null }
    }
}
