package splash

import android.os.SystemClock

/**
 * When an app-open or back-to-app ad last showed. Another one waits at least [MIN_INTERVAL_MS]
 * after it, so the user is not met by an ad on every return.
 */
object SplashAdHelper {
    const val MIN_INTERVAL_MS = 60_000L

    private var lastShow = -1L

    @JvmStatic
    fun onAdShow() {
        lastShow = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun canShow(): Boolean = lastShow < 0 || SystemClock.elapsedRealtime() - lastShow >= MIN_INTERVAL_MS
}
