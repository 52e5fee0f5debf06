package com.altezo.official.module.app_interface

import android.view.View
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.deeplink_interface.DeeplinkNavigator

/** Searches that the app answers itself instead of searching. */
object JsonLogger {
    /**
     * A link typed into the search box that the app opens (a video of the site, an app link) is
     * opened instead of searched for; true when it was.
     */
    fun interceptSearch(view: View, query: String, transmit: IBuriedPointTransmit): Boolean {
        val link = query.trim()
        if (!link.startsWith("http://") && !link.startsWith("https://") && !link.startsWith("${DeeplinkNavigator.SCHEME}://")) return false
        return DeeplinkNavigator.navigate(view.context, link, false, transmit)
    }
}
