package com.altezo.official.module.play_popup_interface

/** Popup play, as the other modules ask about it: the popup player is part of this app. */
object PopupPlayback {

    @JvmStatic
    fun isAvailable(): Boolean = true
}
