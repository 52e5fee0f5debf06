package com.altezo.official.module.share_interface

import android.content.Intent
import aur.AppHolder
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import logging.AppLogger

/**
 * Shares a page's link (the system's share sheet, with the title and the link as its text), and
 * reports what users open and share, with the page's analytics parameters.
 */
object ShareLinkHandler {

    @JvmStatic
    fun share(title: String, url: String, transmit: IBuriedPointTransmit) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, if (title.isEmpty()) url else "$title\n$url")
        AppHolder.getApplication().startActivity(
            Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun report(title: String, videoId: String, transmit: IBuriedPointTransmit) {
        AppLogger.tag("share").info("open $videoId \"$title\" from ${transmit.from}: ${transmit.toPairList()}")
    }
}
