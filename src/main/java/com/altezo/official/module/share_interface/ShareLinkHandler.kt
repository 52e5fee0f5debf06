package com.altezo.official.module.share_interface

import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import logging.AppLogger

/** Reports what users open and share, with the page's analytics parameters. */
object ShareLinkHandler {

    fun report(title: String, videoId: String, transmit: IBuriedPointTransmit) {
        AppLogger.tag("share").info("open $videoId \"$title\" from ${transmit.from}: ${transmit.toPairList()}")
    }
}
