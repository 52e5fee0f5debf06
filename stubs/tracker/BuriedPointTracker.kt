// Stand-in for the analytics SDK's event tracker: the analytics host is outside this program, so
// the tracker keeps to the device and sends nothing.
package tracker

import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import logging.AppLogger

/**
 * The analytics tracker, started once by the analytics module; a page's tracker reports its
 * events with the page's parameters.
 */
class BuriedPointTracker(private val transmit: IBuriedPointTransmit? = null) {

    @Volatile
    var started = false
        private set

    fun start() {
        started = true
    }

    /** Reports an event of the page; nothing is sent. */
    fun report() {
        AppLogger.tag("BuriedPoint").log("report %s", transmit?.toPairListWithMain())
    }

    companion object {
        @JvmStatic
        val instance = BuriedPointTracker()
    }
}
