/*
 * Reports whether the active network is connected, using the connectivity service of the app-wide
 * context.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import aur.AppHolder

/** Whether the device is online. */
class NetworkChecker {
    @Suppress("DEPRECATION")
    fun isAvailable(): Boolean =
        (AppHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}
