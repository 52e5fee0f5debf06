package analytics

import logging.AppLogger

/** Reports what the user did with the rate-us dialog and the rating given. */
object ReviewAnalytics {

    @JvmStatic
    fun log(action: String, rating: Int) {
        AppLogger.tag("ReviewAnalytics").log("review action=%s rating=%d", action, rating)
    }
}
