// Stand-in for the device-analytics SDK's app settings, under the name the component-factory hook
// calls: the app's package and version, as its reports name them.
package p8

import aur.AppHolder

class fz_2 {
    fun vc(): String = AppHolder.getContext().packageName

    fun rl(): String = AppHolder.getContext().let { it.packageManager.getPackageInfo(it.packageName, 0).versionName.orEmpty() }

    object u {
        @JvmStatic
        fun u(): fz_2 = fz_2()
    }
}
