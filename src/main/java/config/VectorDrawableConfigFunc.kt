package config

import android.app.ActivityManager
import android.content.Context
import aur.AppHolder

/** Whether the app limits the size of vector drawables: on low-RAM devices. */
class VectorDrawableConfigFunc {
    fun limitVectorDrawableSize(): Boolean =
        (AppHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice
}
