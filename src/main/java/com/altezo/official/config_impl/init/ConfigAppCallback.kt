package com.altezo.official.config_impl.init

import android.content.ComponentCallbacks
import android.content.res.Configuration

/**
 * The config module's app callback: a configuration change (a new locale) loads the app's config
 * again.
 */
class ConfigAppCallback : ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) = ConfigInitializer.initialize("app")

    override fun onLowMemory() {}
}
