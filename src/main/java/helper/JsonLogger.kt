package helper

import android.app.Activity
import android.os.SystemClock

/**
 * Lets a second back press close a full-screen ad whose own page refused the first: called after
 * the page's back handling, it finishes the page when two presses come within two seconds.
 */
class JsonLogger(private val activity: Activity) {

    private var lastPress = 0L

    fun handleBackPressed() {
        if (activity.isFinishing) return
        val now = SystemClock.uptimeMillis()
        if (lastPress != 0L && now - lastPress <= 2000) {
            activity.finish()
        } else {
            lastPress = now
        }
    }

    fun handleBack() = handleBackPressed()
}
