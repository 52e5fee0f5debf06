package appcallback

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * A module's app callback: it hears that the app has started, then the lifecycle of every
 * activity. The app registers each one that the modules put into the callback registry.
 */
interface AppCallback : Application.ActivityLifecycleCallbacks {
    fun onAppCreated(app: Application) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
