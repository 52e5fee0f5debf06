/*
 * Startup hook that, after the base initialization, registers a crash-report callback with the app
 * holder's registry, then runs the deferred Flurry start runnable if one is set.
 */
package com.altezo.official.crash_report_impl

import android.app.Application
import aur.AppHolder
import com.altezo.official.modularization.appcall.IComponentsAppInitializer

class CrashReportApp: IComponentsAppInitializer {
    override fun initApp(app: Application) {
        super.initApp(app)
        AppHolder.AppCallbackRegistry.register(CrashReportCallback())
        // Flurry's start, which its provider deferred
        com.altezo.official.crash_report_flurry_impl.MyFlurryProvider.runnable?.run()
    }
}
