/*
 * Wraps the Flurry content provider so that its own onCreate runs only when some caller runs the
 * stored runnable.
 */
package com.altezo.official.crash_report_flurry_impl

import com.flurry.android.agent.FlurryContentProvider

class MyFlurryProvider : FlurryContentProvider() {
    override fun onCreate(): Boolean {
        // 父类的初始化推迟到 runnable 被执行时
        runnable = Runnable {
            super.onCreate()
        }
        // Reports success at once, although the parent has not initialized yet.
        return true
    }

    companion object {
        var runnable: Runnable? = null
            private set
    }
}
