package com.altezo.official.module.search_interface

import alp.DebugValue
import android.content.Intent
import android.os.Build
import aur.AppHolder
import logging.AppLogger

/** The quick search bar setting: on, it keeps the search bar service (its notification) running. */
object SearchReporter {

    private const val SERVICE = "com.altezo.official.module.search_impl.search_bar.OTSBARService"

    private val enabled = DebugValue("quick_search_bar", false)

    fun isEnabled() = enabled.isEnabled()

    /** Stores [on] and starts or stops the service; [fromUser] and [source] say who set it. */
    fun report(on: Boolean, fromUser: Boolean, source: String) {
        AppLogger.tag("SearchBar").log("quick search bar %s by %s (user: %s)", if (on) "on" else "off", source, fromUser)
        enabled.setEnabled(on)
        val context = AppHolder.getContext()
        val intent = Intent().setClassName(context, SERVICE)
        if (!on) {
            context.stopService(intent)
        } else if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }
}
