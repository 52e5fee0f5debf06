// Stand-in for Google Play services' platform check used by zao (play-services-base is not in
// this program): whether receivers must say if they are exported, which Android 13 (API 33) asks.
package com.google.android.gms.internal.base

import android.os.Build

object zan {
    @JvmStatic
    fun zaa(): Boolean = Build.VERSION.SDK_INT >= 33
}
