package com.tornero.altezo.official.main

import android.content.Intent

/** Decides from each intent the main page gets whether the ad layer may show its app-open ad. */
object BaseAdItem {

    /** True after a launch from the launcher; deep links, notifications and the player skip the ad. */
    @Volatile
    var openAdAllowed = false
        private set

    @JvmStatic
    fun handleIntent(intent: Intent?) {
        openAdAllowed = intent?.action == Intent.ACTION_MAIN && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
    }
}
