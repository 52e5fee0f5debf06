package com.altezo.official.module.settings_interface

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.altezo.official.module.settings_impl.debug.entrance.DebugEntranceDialog

/** The settings, as other modules open them. */
object SettingsInterface {

    /** Extras that open a settings page at once: notifications (the search bar), content. */
    const val KEY_OPEN_SEARCH_BAR_SETTING = "key_open_search_bar_setting"
    const val KEY_OPEN_CONTENT_SETTING = "key_open_content_setting"

    private const val ACTIVITY = "com.altezo.official.module.settings_impl.OTSTActivity"

    /** Opens the settings (the Me page's entry); [extras] may name a page to open in it. */
    @JvmStatic
    @JvmOverloads
    fun open(context: Context, extras: Bundle? = null) {
        val intent = Intent().setClassName(context, ACTIVITY)
        extras?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Opens the developer part of the settings: the debug password dialog over the page in front. */
    object Navigator {
        fun open() = DebugEntranceDialog().show()
    }
}
