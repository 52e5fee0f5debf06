package appinit

import android.app.Application

/** A module's start that also sets up the ad cards of the app's lists, once the module has started. */
interface AppLifecycle {
    fun initApp(app: Application) {}

    fun initRecyclerAds(app: Application) {}
}
