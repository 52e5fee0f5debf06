package com.altezo.official.module.share_interface

import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.share_impl.page.link.LinkShareDialog
import logging.AppLogger

/**
 * Shares a page's link (the share sheet of share_impl: the apps, copy link, more), and
 * reports what users open and share, with the page's analytics parameters.
 */
object ShareLinkHandler {

    /** Opens the share sheet of the link over the page in front. */
    @JvmStatic
    fun share(title: String, url: String, transmit: IBuriedPointTransmit) = LinkShareDialog.show(null, title, url, transmit)

    fun report(title: String, videoId: String, transmit: IBuriedPointTransmit) {
        AppLogger.tag("share").info("open $videoId \"$title\" from ${transmit.from}: ${transmit.toPairList()}")
    }
}
