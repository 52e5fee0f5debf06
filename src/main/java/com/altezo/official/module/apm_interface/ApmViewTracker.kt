package com.altezo.official.module.apm_interface

import android.app.Activity
import android.view.View
import android.content.pm.ApplicationInfo
import android.os.SystemClock
import aur.AppHolder
import aur.AppHolder.AppCallbackRegistry
import logging.AppLogger
import java.util.WeakHashMap

/** The APM module's view of the app, through the viewer an APM implementation registers. */
object ApmViewTracker {

    @JvmStatic
    val instance: ApmViewTracker get() = this

    /** Marks a view whose picture loads, for the performance monitor. */
    fun track(view: View) {
        AppLogger.tag("Apm").log("image view ${view.id}")
    }

    /** Marks that a background component (a service or receiver) is handling work now. */
    fun track() {
        AppLogger.tag("Apm").log("component work in ${AppHolder.getContext().packageName}")
    }

    /** What an APM implementation offers by name, e.g. the OkHttp builder it watches for "Player". */
    interface Viewer {
        fun find(name: String): Any?
    }

    /** The first registered viewer, or null when no APM implementation is present. */
    @JvmStatic
    fun getViewer(): Viewer? = AppCallbackRegistry.getCallbacks(Viewer::class.java).firstOrNull()

    private val createdAt = WeakHashMap<Activity, Long>()

    /** The activity on screen, by simple name; null while none is resumed. */
    @Volatile
    var resumedPage: String? = null
        private set

    /** Starts timing how long the page takes to show. */
    @JvmStatic
    fun onActivityCreated(activity: Activity) {
        createdAt[activity] = SystemClock.uptimeMillis()
    }

    /** The first resume after create logs the page's show time. */
    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        resumedPage = activity.javaClass.simpleName
        createdAt.remove(activity)?.let {
            AppLogger.tag("Apm").log("${activity.javaClass.simpleName} shown in ${SystemClock.uptimeMillis() - it} ms")
        }
    }

    @JvmStatic
    fun onActivityPaused(activity: Activity) {
        if (resumedPage == activity.javaClass.simpleName) resumedPage = null
    }

    @JvmStatic
    fun onActivityDestroyed(activity: Activity) {
        createdAt.remove(activity)
    }

    /** Whether this is a debuggable build. */
    @JvmStatic
    fun isDebug(): Boolean = AppHolder.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
