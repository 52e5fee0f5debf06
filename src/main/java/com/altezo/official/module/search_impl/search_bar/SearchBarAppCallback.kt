package com.altezo.official.module.search_impl.search_bar

import android.app.Application
import android.content.Intent
import androidx.core.content.ContextCompat
import appcallback.AppCallback
import com.altezo.official.module.search_interface.SearchReporter

/** Puts up the quick search bar notification when the app starts, while its setting is on. */
class SearchBarAppCallback : AppCallback {

    override fun onAppCreated(app: Application) {
        if (SearchReporter.isEnabled()) {
            ContextCompat.startForegroundService(app, Intent(app, OTSBARService::class.java))
        }
    }
}
