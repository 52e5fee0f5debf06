package com.tornero.altezo.official.main

import android.content.Context
import android.content.Intent

/** Intents that bring up the main page. */
object MainLauncher {

    /** The app's launcher intent, reaching the running main page rather than starting another. */
    @JvmStatic
    fun createIntent(context: Context): Intent =
        checkNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName)) { "no launcher activity" }
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
}
