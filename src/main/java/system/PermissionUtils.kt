package system

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Runtime permissions the app asks for. */
object PermissionUtils {

    /** Notifications need a runtime permission from API 33 on. */
    @JvmStatic
    fun hasNotificationPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun requestNotificationPermission(activity: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), requestCode)
    }

    /** Whether the app may draw over other apps, which playing on the lock screen needs; granted at install below API 23. */
    @JvmStatic
    fun canDrawOverlays(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    @JvmStatic
    fun hasLockScreenPermission(context: Context): Boolean = canDrawOverlays(context)

    /** Whether the popup player may show (it draws over other apps). */
    @JvmStatic
    fun hasPermission(context: Context?): Boolean = context != null && canDrawOverlays(context)

    /** Opens the system page where the user lets the app draw over other apps. */
    @JvmStatic
    fun jumpToPermissionSetting(context: Context) {
        context.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName)))
    }
}
