package com.altezo.official.base_impl.init

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import aur.AppHolder

/** The base module's app callback, registered when the module starts. */
object AppInitializer {

    val instance: AppInitializer get() = this

    /** Leaves the app: its tasks are closed and its process ends. */
    fun exitApp() {
        val manager = AppHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        manager.appTasks.forEach { it.finishAndRemoveTask() }
        Process.killProcess(Process.myPid())
    }
}
