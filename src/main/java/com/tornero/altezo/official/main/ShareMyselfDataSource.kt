package com.tornero.altezo.official.main

import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Spots main-page launches that only repeat one already running. */
object ShareMyselfDataSource {

    /**
     * True for a fresh instance that a launcher tap put on top of the app's running task (the
     * task is brought to front, the instance is not its root, and the intent carries no data):
     * such an instance should not set itself up.
     */
    @JvmStatic
    fun interceptLaunch(savedState: Bundle?, isTaskRoot: Boolean, appContext: Context, flags: Int, extras: Bundle?): Boolean =
        savedState == null && !isTaskRoot &&
            flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0 && (extras == null || extras.isEmpty)
}
