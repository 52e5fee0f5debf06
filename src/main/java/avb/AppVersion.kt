/*
 * Reads the installed app's version code and name from the PackageManager, looking up its own
 * package on each call.
 */
package avb

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** The app's version, as installed. */
object AppVersion {
    @JvmStatic
    fun code(context: Context): Long = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    /**
     * Gives an empty string when the package declares no version name.
     */
    @JvmStatic
    fun name(context: Context): String = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
