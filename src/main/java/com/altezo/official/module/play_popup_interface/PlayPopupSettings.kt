package com.altezo.official.module.play_popup_interface

import android.provider.Settings
import aur.AppHolder

/** The popup player: it can play while the app may draw over other apps. */
object PlayPopupSettings {
    val isEnabled: Boolean get() = Settings.canDrawOverlays(AppHolder.getContext())
}
