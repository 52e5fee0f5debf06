package foreground

import android.content.Intent
import logging.AppLogger

/** Notes the app's services that run in the foreground. */
object ServiceTracker {
    fun track(name: String) {
        AppLogger.tag("ServiceTracker").debug("in the foreground: %s", name)
    }
}

/** Notes that a foreground service the app started has put up its notification. */
object ForegroundServiceStarter {
    fun start(intent: Intent?) {
        AppLogger.tag("ForegroundServiceStarter").debug("started: %s", intent?.component?.className)
    }
}
