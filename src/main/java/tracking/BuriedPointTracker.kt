package tracking

import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import logging.AppLogger

/** A coins toast's analytics: shown and clicked (nothing is sent; they are logged). */
class BuriedPointTracker(private val name: String, private val transmit: IBuriedPointTransmit?) {

    private fun log(event: String) = AppLogger.tag("CoinsEvents").info("$event $name from ${transmit?.from}")

    fun start() = log("show")

    fun reportShow() = start()

    fun click() = log("click")

    fun reportClick() = click()
}
