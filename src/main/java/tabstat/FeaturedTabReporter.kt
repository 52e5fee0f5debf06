package tabstat

import logging.AppLogger

/** Reports the loads of the featured page's sub-tabs. */
object FeaturedTabReporter {

    @JvmStatic
    fun onLoadStart() = AppLogger.tag("featureTab").info("load start")

    @JvmStatic
    fun onLoadFinish(size: Int, millis: Long, switchOn: Boolean, risky: Boolean) =
        AppLogger.tag("featureTab").info("load finish: $size tabs in $millis ms, switch $switchOn, risky $risky")
}
