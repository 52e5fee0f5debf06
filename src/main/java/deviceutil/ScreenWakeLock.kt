package deviceutil

import android.content.Context
import android.os.PowerManager

/** Turns the screen on and keeps it on for a while. */
class ScreenWakeLock(context: Context) {

    private val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager

    /** Wakes the screen; the lock is released by itself after [timeoutMs]. */
    @Suppress("DEPRECATION")
    fun acquire(timeoutMs: Long) {
        powerManager.newWakeLock(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            "altezo:screen"
        ).acquire(timeoutMs)
    }
}
