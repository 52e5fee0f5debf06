package com.tornero.altezo.official.init

import android.app.Application
import android.content.Context

/** The app context, for the app's own code that runs off the main thread. */
object ContextHolder {

    /** Null until [init] runs, off the main thread, at the app's start. */
    @Volatile
    var context: Context? = null
        private set

    @JvmStatic
    fun init(app: Application) {
        context = app
    }
}
