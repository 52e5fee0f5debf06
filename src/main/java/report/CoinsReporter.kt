package report

import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import logging.AppLogger

/** The coins center's analytics events (nothing is sent; they are logged). */
object CoinsReporter {

    fun reportTabSelected(pageName: String, transmit: IBuriedPointTransmit) =
        AppLogger.tag("CoinsReporter").info("tab $pageName from ${transmit.from}")
}
