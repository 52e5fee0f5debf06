package com.altezo.official.module.comments_interface

import android.net.Uri
import androidx.fragment.app.FragmentManager
import aur.AppHolder
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.deeplink_interface.DeeplinkNavigator

/** The page that holds a video's comments: it closes them. */
interface CommentsHost {
    fun onClose()
}

/** The page that holds a comment's replies: it closes them, or shows them again. */
interface CommentsParent {
    fun close()
    fun refresh()
}

/** The comments pages' analytics events; nothing is sent (the analytics SDK is a stand-in). */
object CommentTracker {
    fun track(action: String, isLoggedIn: Boolean, isInteractive: Boolean?, transmit: IBuriedPointTransmit? = null) {}

    fun track(action: String, isLoggedIn: Boolean, isInteractive: Boolean, buriedPointTransmit: IBuriedPointTransmit?) {}

    fun track(action: String, isLogIn: Boolean, transmit: IBuriedPointTransmit?) {}

    fun trackAction(type: String, isEmbedded: Boolean, isLoggedIn: Boolean, transmit: IBuriedPointTransmit?) {}

    fun trackEvent(action: String, replyMode: Boolean, transmit: IBuriedPointTransmit? = null) {}
}

/** Opens the video a comments page is about, over the app's main page. */
object CommentPlayerLauncher {
    fun open(supportFragmentManager: FragmentManager, from: Int, url: String, position: String, pageTitle: String?, transmit: IBuriedPointTransmit?) {
        val context = supportFragmentManager.fragments.firstOrNull()?.context ?: AppHolder.getContext()
        val id = Uri.parse(url).getQueryParameter("v") ?: url
        DeeplinkNavigator.navigate(context, "${DeeplinkNavigator.SCHEME}://video?id=$id", false, transmit)
    }
}
