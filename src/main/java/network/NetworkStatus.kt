package network

import android.content.Context
import android.net.ConnectivityManager
import aur.AppHolder

/** Whether the device is online now. Pages name it NetworkStatus or NetworkUtils. */
object NetworkStatus {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    @JvmStatic
    fun isAvailable(): Boolean = isNetworkAvailable(AppHolder.getContext())
}
