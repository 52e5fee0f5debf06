package device

import android.app.ActivityManager
import android.content.Context
import aur.AppHolder

/** What the device can afford: heavier work such as preloading runs only on strong devices. */
class DeviceCapability private constructor() {

    /** At least 4 cores and 3 GB of memory, on a device that is not marked low-RAM. */
    fun isStrongDeviceComputeAndMemory(): Boolean {
        val manager = AppHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memory = ActivityManager.MemoryInfo().also { manager.getMemoryInfo(it) }
        return Runtime.getRuntime().availableProcessors() >= 4 &&
            memory.totalMem >= 3L * 1024 * 1024 * 1024 &&
            !manager.isLowRamDevice
    }

    companion object {
        private val instance = DeviceCapability()

        @JvmStatic
        fun getInstance(): DeviceCapability = instance
    }
}
