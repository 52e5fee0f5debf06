// Stand-in for the silent download-and-install service of other apps' packages (outside this
// program; nothing is downloaded here): the packages it holds are the files in its folder,
// files/silent/<package>_<version code>_<channel>.apk, each a finished download; installing one
// hands it to the system's installer.
package com.altezo.official.silent_interface

import android.content.Intent
import androidx.core.content.FileProvider
import aur.AppHolder
import java.io.File

/** A package to fetch: the app, its version and its channel. */
data class SilentKey(val packageName: String, val versionCode: Long, val channelType: String)

/** A download of a package, and where it stands. */
class SilentTask(val key: SilentKey, val state: Int)

object SilentState {
    const val STATE_DONE = 3
}

object SilentManager {

    private fun folder() = File(AppHolder.getContext().filesDir, "silent")

    private fun file(key: SilentKey) = File(folder(), "${key.packageName}_${key.versionCode}_${key.channelType}.apk")

    /** The downloads of [packageName] that [from] started. */
    fun queryTasks(packageName: String, from: String): List<SilentTask> =
        folder().listFiles().orEmpty().mapNotNull { f ->
            val parts = f.name.removeSuffix(".apk").split('_')
            if (parts.size != 3 || parts[0] != packageName) return@mapNotNull null
            SilentTask(SilentKey(parts[0], parts[1].toLongOrNull() ?: return@mapNotNull null, parts[2]), SilentState.STATE_DONE)
        }

    fun queryTask(key: SilentKey, from: String): SilentTask? = SilentTask(key, SilentState.STATE_DONE).takeIf { file(key).isFile }

    /** Installs a downloaded package; true when it did. */
    fun pull(key: SilentKey, from: String): Boolean {
        val file = file(key).takeIf { it.isFile } ?: return false
        val context = AppHolder.getContext()
        context.startActivity(Intent(Intent.ACTION_VIEW)
            .setDataAndType(FileProvider.getUriForFile(context, context.packageName + ".share", file), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
        return true
    }
}
