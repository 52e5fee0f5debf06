package resume

import android.app.Activity
import aur.AppHolder.AppCallbackRegistry

/** Runs, each time the main page resumes, the checks that the modules registered. */
object ResumeChecker {

    /** A check a module registers in the AppCallbackRegistry. */
    fun interface Check {
        fun onResumed(activity: Activity)
    }

    @JvmStatic
    fun check(activity: Activity) {
        AppCallbackRegistry.getCallbacks(Check::class.java).forEach { it.onResumed(activity) }
    }
}
