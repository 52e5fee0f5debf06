package com.altezo.official.module.apm_interface

import aur.AppHolder.AppCallbackRegistry

/** The APM module's view of the app, through the viewer an APM implementation registers. */
object ApmViewTracker {

    /** What an APM implementation offers by name, e.g. the OkHttp builder it watches for "Player". */
    interface Viewer {
        fun find(name: String): Any?
    }

    /** The first registered viewer, or null when no APM implementation is present. */
    @JvmStatic
    fun getViewer(): Viewer? = AppCallbackRegistry.getCallbacks(Viewer::class.java).firstOrNull()
}
