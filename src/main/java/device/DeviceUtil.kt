package device

import android.os.Build

/** The device: its model, brand and Android version. */
object DeviceUtil {
    @JvmStatic fun getModel(): String = Build.MODEL

    @JvmStatic fun getBrand(): String = Build.BRAND

    @JvmStatic fun getSystemVersion(): String = Build.VERSION.RELEASE
}
