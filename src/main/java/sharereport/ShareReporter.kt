/*
 * Turns share page events into log lines under the "share" tag, each naming an action, a package
 * and the transmit's from value.
 */
package sharereport

import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import logging.AppLogger

/** Reports the share page: shown, a target picked, and how the share went. */
object ShareReporter {
    fun reportActionShareShow(transmit: IBuriedPointTransmit) = report("show", transmit, "")
    fun reportShareSelectClick(transmit: IBuriedPointTransmit, pkg: String) = report("select", transmit, pkg)
    fun reportActionShareResult(transmit: IBuriedPointTransmit, pkg: String, success: Boolean) =
        report(if (success) "success" else "fail", transmit, pkg)

    /**
     * Show passes an empty package, so its line ends in pkg= with nothing after it.
     */
    private fun report(action: String, transmit: IBuriedPointTransmit, pkg: String) =
        AppLogger.tag("share").info("action=%s pkg=%s from=%s", action, pkg, transmit.from)
}
