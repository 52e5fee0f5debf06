/*
 * Rates the device only once, on the first call to level(), and keeps that rating for the life of
 * the process; lazy's default lock stops two concurrent first calls from computing it twice.
 */
package device

import android.app.ActivityManager
import android.content.Context
import aur.AppHolder

/** The device's class by memory and cores: 0 low, 1 middle, 2 high. */
object DeviceTier {

    private val level by lazy {
        val memory = ActivityManager.MemoryInfo()
        (AppHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memory)
        // Total memory is floored to whole gigabytes: a device reporting 5.9 GB counts as 5, so
        // even with 8 cores it rates 1, not 2.
        val gb = memory.totalMem / (1024L * 1024 * 1024)
        val cores = Runtime.getRuntime().availableProcessors()
        when {
            gb >= 6 && cores >= 8 -> 2
            gb >= 3 && cores >= 4 -> 1
            else -> 0
        }
    }

    @JvmStatic
    fun level(): Int = level
}
