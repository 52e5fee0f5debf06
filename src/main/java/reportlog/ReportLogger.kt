/*
 * Writes one "ContentReport" log line per content report, with each field as key=value. The
 * transmit's pair list is appended when a transmit is given, and null is passed in its place
 * otherwise.
 */
package reportlog

import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import logging.AppLogger

/** Tracks content reports: what was reported, why, and whether the server took it. */
object ReportLogger {

    fun log(
        reportContentId: String?,
        reportContentUrl: String?,
        reportContentTitle: String?,
        reportContentType: String?,
        reportType: String?,
        success: Boolean,
        transmit: IBuriedPointTransmit?,
    ) {
        AppLogger.tag("ContentReport").log(
            "id=%s url=%s title=%s type=%s reason=%s success=%s %s",
            reportContentId, reportContentUrl, reportContentTitle, reportContentType, reportType, success,
            transmit?.toPairListWithMain(),
        )
    }

    /**
     * Forwards to log with shorter parameter names, passing the arguments through in the same
     * order.
     */
    fun report(id: String?, url: String?, title: String?, type: String?, reportType: String?, success: Boolean, transmit: IBuriedPointTransmit?) =
        log(id, url, title, type, reportType, success, transmit)
}
