package com.altezo.official.module.app_interface

import android.content.Context
import android.content.Intent
import com.tornero.altezo.official.main.MainIntent

/** Intents of the app's pages for callers outside them (notifications, services). */
object AppIntentFactory {
    /** The main page, brought to the front of its task. */
    fun createMainIntent(context: Context): Intent = MainIntent(context)
}
