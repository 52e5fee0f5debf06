package apkdownload

import aur.AppHolder
import com.altezo.official.util.SpUtils

/** Keeps, under [key] in [dir], the app a share of the app's link last went to. */
class ApkDownloadTask(private val dir: String, private val key: String) {
    fun record(pkg: String) = SpUtils.getDefault(AppHolder.getContext()).edit().putString("$dir/$key", pkg).apply()

    fun lastTarget(): String? = SpUtils.getDefault(AppHolder.getContext()).getString("$dir/$key", null)
}
