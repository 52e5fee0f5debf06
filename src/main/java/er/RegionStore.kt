package er

import android.provider.Settings
import aur.AppHolder

/** The device's experiment bucket, 0 to 99, the same on each start. */
object RegionStore {
    val bucket: Int
        get() = Math.floorMod(
            Settings.Secure.getString(AppHolder.getContext().contentResolver, Settings.Secure.ANDROID_ID).orEmpty().hashCode(), 100
        )
}
