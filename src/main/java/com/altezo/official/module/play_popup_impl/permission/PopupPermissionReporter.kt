package com.altezo.official.module.play_popup_impl.permission

import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import logging.AppLogger

/** Reports the popup permission dialog: that it showed, and whether the permission was granted after a trip to the settings. */
object PopupPermissionReporter {
    fun report(transmit: IBuriedPointTransmit) = AppLogger.tag("popup_permission").log("shown from=%s", transmit.from)

    fun report(transmit: IBuriedPointTransmit, granted: Boolean) =
        AppLogger.tag("popup_permission").log("settings from=%s granted=%s", transmit.from, granted)
}
