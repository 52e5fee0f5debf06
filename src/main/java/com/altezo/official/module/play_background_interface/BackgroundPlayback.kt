package com.altezo.official.module.play_background_interface

import aur.AppHolder
import com.altezo.official.util.SpUtils

/** Background play, as the other modules ask about it. */
object BackgroundPlayback {

    /** Whether the user turned background play on. */
    @JvmStatic
    fun isEnabled(): Boolean = PlayBackground.getPlayBackWay() != null

    /** The user ticked the permission dialog's "later": the choice is kept. */
    @JvmStatic
    fun onPermissionDialogChecked() =
        SpUtils.getDefault(AppHolder.getContext()).edit().putBoolean("popup_permission_later", true).apply()
}
