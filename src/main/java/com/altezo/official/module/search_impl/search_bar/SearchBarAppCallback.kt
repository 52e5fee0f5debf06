package com.altezo.official.module.search_impl.search_bar

import android.app.Application
import android.content.Intent
import androidx.core.content.ContextCompat
import appcallback.AppCallback
import com.altezo.official.util.appPreferences

/** Puts up the quick-search bar notification when the app starts, unless the user turned it off. */
class SearchBarAppCallback : AppCallback {

    override fun onAppCreated(app: Application) {
        if (appPreferences(app).getBoolean(KEY_ENABLED, true)) {
            ContextCompat.startForegroundService(app, Intent(app, OTSBARService::class.java))
        }
    }

    companion object {
        /** The notification settings' quick-search bar switch. */
        const val KEY_ENABLED = "search_bar_enabled"
    }
}
