package com.tornero.altezo.official.main

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/** Keeps the activity that the app's shares start from (a share chooser needs an activity). */
object ShareLinkHandler {

    private var host: WeakReference<Activity>? = null

    /** The attached activity, until it is destroyed. */
    @JvmStatic
    fun current(): Activity? = host?.get()

    @JvmStatic
    fun attach(activity: FragmentActivity) {
        host = WeakReference(activity)
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (host?.get() === activity) host = null
            }
        })
    }
}
