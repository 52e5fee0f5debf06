package buriedpointtracker

import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import logging.AppLogger

/** Reports that a page showed, with its analytics parameters. */
object BuriedPointReporter {
    fun report(transmit: IBuriedPointTransmit?) = AppLogger.tag("share").info("show from=%s", transmit?.from)
}
