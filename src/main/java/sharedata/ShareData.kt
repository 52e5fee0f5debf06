package sharedata

import aur.AppHolder
import com.tornero.altezo.official.R

/** The app's own share: its title and description, its link, and the text the link is sent in. */
class ShareConfig {
    private val context = AppHolder.getContext()
    private val appName = context.getString(R.string.app_name)
    val title: String = context.getString(R.string.share_app_title, appName)
    val description: String = context.getString(R.string.share_app_description)
    val url: String = context.getString(R.string.share_app_url)

    fun text(link: String = url): String = context.getString(R.string.share_app_text, appName, link)
}

/** Where the app's share was opened from. */
class ShareSource(val from: String = "me")
