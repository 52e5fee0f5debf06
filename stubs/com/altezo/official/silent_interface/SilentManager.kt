// Stand-in for the silent download-and-install service of other apps' packages (outside this
// program; nothing is downloaded or installed here): it holds no downloaded package, so it lists
// no task and installs nothing.
package com.altezo.official.silent_interface

/** A package to fetch: the app, its version and its channel. */
data class SilentKey(val packageName: String, val versionCode: Long, val channelType: String)

/** A download of a package, and where it stands. */
class SilentTask(val key: SilentKey, val state: Int)

object SilentState {
    const val STATE_DONE = 3
}

object SilentManager {

    /** The downloads of [packageName] that [from] started. */
    fun queryTasks(packageName: String, from: String): List<SilentTask> = emptyList()

    fun queryTask(key: SilentKey, from: String): SilentTask? = null

    /** Installs a downloaded package; true when it did. */
    fun pull(key: SilentKey, from: String): Boolean = false
}
