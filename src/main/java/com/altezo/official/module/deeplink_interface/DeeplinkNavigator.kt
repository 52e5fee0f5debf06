package com.altezo.official.module.deeplink_interface

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.altezo.official.base_impl.main_bottom.MainTab
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.deeplink_impl.browser.InternalBrowserActivity
import com.tornero.altezo.official.main.MainActivity
import intentkeys.PlayerIntentKeys
import link.LinkType
import navigation.DeepLinkNavigator
import videosite.VideoSite

/**
 * Opens the page a link names:
 * - a video (app://video?id=ID, or the video site's watch?v=ID and /shorts/ID links):
 *   the main page with the player playing it;
 * - a main tab (app://home, app://trending, … one for each bottom tab): the main page on that tab;
 * - any other web page: the in-app browser.
 * A link none of these take runs [fallback], when there is one.
 */
object DeeplinkNavigator {

    const val SCHEME = "altezo"


    private val videoHosts = setOf(VideoSite.HOST)

    /** True when a page was opened. */
    @JvmStatic
    @JvmOverloads
    fun navigate(
        context: Context,
        url: String,
        fromOutside: Boolean,
        transmit: IBuriedPointTransmit? = null,
        fallback: (() -> Unit)? = null
    ): Boolean {
        val intent = resolve(context, Uri.parse(url.trim()))
        if (intent == null) {
            fallback?.invoke()
            return false
        }
        if (fromOutside || context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        transmit?.let { intent.putExtra("data_buried_point_params", it) }
        context.startActivity(intent)
        return true
    }

    /** The intent that opens what [uri] names, or null when no page takes it. */
    @JvmStatic
    fun resolve(context: Context, uri: Uri): Intent? {
        val scheme = uri.scheme?.lowercase() ?: return null
        val host = uri.host?.lowercase() ?: ""
        val videoId = when {
            scheme == SCHEME && host == "video" -> uri.getQueryParameter("id")
            scheme !in setOf("http", "https") -> null
            host in videoHosts && uri.path == "/watch" -> uri.getQueryParameter("v")
            host in videoHosts && uri.pathSegments.firstOrNull() == "shorts" -> uri.pathSegments.getOrNull(1)
            else -> null
        }
        if (!videoId.isNullOrBlank()) {
            return main(context).putExtra(PlayerIntentKeys.OPEN_PLAYER, true)
                .putExtra("play_queue_key", videoId)
                .putExtra("key_link_type", LinkType.VIDEO)
        }
        if (scheme == SCHEME) {
            val tab = MainTab.values().firstOrNull { it.name.equals(host, ignoreCase = true) } ?: return null
            return main(context).putExtra(DeepLinkNavigator.KEY_MAIN_TAB, tab.name)
        }
        if (scheme in setOf("http", "https") && host.isNotEmpty()) {
            return Intent(context, InternalBrowserActivity::class.java)
                .putExtra("init_url", uri.toString()).putExtra("from", "deeplink")
        }
        return null
    }

    private fun main(context: Context) = Intent(context, MainActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
}
