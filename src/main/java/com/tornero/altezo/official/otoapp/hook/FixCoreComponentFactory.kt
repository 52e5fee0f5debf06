/*
 * Overrides Android's component factory so that when one particular manifest service cannot be
 * loaded, a different service class is created in its place instead of failing; every other
 * service uses the default creation path.
 */
package com.tornero.altezo.official.otoapp.hook

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import androidx.core.app.CoreComponentFactory
import a61.nq_2.c as Reporter
import h71.u as FallbackJobService
import p8.fz_2 as AppSettings

@SuppressLint("RestrictedApi")
class FixCoreComponentFactory : CoreComponentFactory() {
    override fun instantiateService(cl: ClassLoader, className: String, intent: Intent?): Service {
        if (className == "com.yandex.metrica.ConfigurationJobService") {
            try {
                // Loading is only a probe and its result is discarded; only ClassNotFoundException
                // is caught, so other loading errors still propagate.
                cl.loadClass(className)
            } catch (e: ClassNotFoundException) {
                // The declared service class is absent: report it and start a substitute service instead
                Reporter.tv(AppSettings.u.u().vc(), AppSettings.u.u().rl())
                return super.instantiateService(
                    cl,
                    FallbackJobService::class.java.name,
                    intent
                )
            }
        }
        // Reached for every other class name, and for the checked name when its class loads.
        return super.instantiateService(cl, className, intent)
    }
}
