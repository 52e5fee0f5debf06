package tracking

import android.os.SystemClock
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import logging.AppLogger

/** Records a page's analytics events with the page's parameters (the analytics SDK sends nothing here). */
object BuriedPointLogger {

    fun log(transmit: IBuriedPointTransmit, vararg params: Pair<String, String>) {
        AppLogger.tag("BuriedPoint").log("${transmit.toPairListWithMain() + params}")
    }
}

/** Records how one load of a page went: started, then empty or loaded with its rows, and how long it took. */
class PageLoadTracker(private val transmit: IBuriedPointTransmit, private val page: String, private val type: String) {

    private var start = 0L

    fun onStart() {
        start = SystemClock.elapsedRealtime()
        BuriedPointLogger.log(transmit, "page" to page, "type" to type, "state" to "start")
    }

    fun onEmpty() = finish("empty", 0)

    fun onLoaded(size: Int) = finish("loaded", size)

    private fun finish(state: String, size: Int) {
        BuriedPointLogger.log(transmit, "page" to page, "type" to type, "state" to state, "size" to "$size",
            "duration" to "${SystemClock.elapsedRealtime() - start}")
    }
}
