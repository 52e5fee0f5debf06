/*
 * Writes each coins-page analytics event as one info line under the CoinsEvents tag. Every public
 * method only fixes the event name and passes its page or entrance on to the private log.
 */
package tracking

import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import logging.AppLogger

/** The coins pages' analytics events (nothing is sent; they are logged). */
object JsonLogger {

    /**
     * The transmit is non-null here, because its from and refer values are read directly.
     */
    private fun log(event: String, page: String, transmit: IBuriedPointTransmit) =
        AppLogger.tag("CoinsEvents").info("$event $page from ${transmit.from}, refer ${transmit.refer}")

    fun logShow(page: String, transmit: IBuriedPointTransmit) = log("show", page, transmit)

    fun logHide(page: String, transmit: IBuriedPointTransmit) = log("hide", page, transmit)

    fun logRedeemShow(page: String, transmit: IBuriedPointTransmit) = log("redeem_show", page, transmit)

    fun logRedeemClick(page: String, transmit: IBuriedPointTransmit) = log("redeem_click", page, transmit)

    fun logEntrance(entrance: String, transmit: IBuriedPointTransmit) = log("entrance", entrance, transmit)
}
