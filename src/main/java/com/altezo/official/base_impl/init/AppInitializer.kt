package com.altezo.official.base_impl.init

import android.app.Activity
import android.os.Bundle
import appcallback.AppCallback
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap

/** The base module's app callback, registered when the module starts: it knows the open pages. */
object AppInitializer : AppCallback {

    private val activities: MutableSet<Activity> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    val instance: AppInitializer get() = this

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities += activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities -= activity
    }

    private var front: WeakReference<Activity>? = null

    override fun onActivityResumed(activity: Activity) {
        front = WeakReference(activity)
    }

    /** The page in front, while it is open. */
    fun frontActivity(): Activity? = front?.get()?.takeUnless { it.isFinishing }

    /** Leaves the app: every open page closes. */
    fun exitApp() {
        activities.toList().forEach { it.finish() }
    }
}
