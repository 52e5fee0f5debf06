/*
 * Follows activity resumes and destroys to keep a weak reference to the front activity that hosts
 * channel pages, and adds a channel page over its content, onto the back stack.
 */
package com.altezo.official.module.channel_impl

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import appcallback.AppCallback
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.channel_impl.page.ChannelFragment
import com.altezo.official.module.channel_interface.ChannelHost
import java.lang.ref.WeakReference

/** Opens channel pages, in the activity in front that hosts them unless a caller names one. */
object ChannelPages : AppCallback {

    private var front: WeakReference<FragmentActivity>? = null

    override fun onActivityResumed(activity: Activity) {
        // Resuming any activity that is not both a ChannelHost and a FragmentActivity clears the
        // front, so a page never opens into an activity behind it.
        front = if (activity is ChannelHost && activity is FragmentActivity) WeakReference(activity) else null
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check, so the destruction of some other activity leaves the front in place.
        if (front?.get() === activity) front = null
    }

    fun open(fragmentManager: FragmentManager?, url: String, id: String, name: String, transmit: IBuriedPointTransmit) {
        // The caller's manager is used first, then the front activity's unless it is finishing;
        // with neither, the call does nothing.
        val manager = fragmentManager ?: front?.get()?.takeUnless { it.isFinishing }?.supportFragmentManager ?: return
        manager.beginTransaction()
            .add(android.R.id.content, ChannelFragment.create(url, id, name, transmit))
            .addToBackStack(null)
            .commit()
    }
}
