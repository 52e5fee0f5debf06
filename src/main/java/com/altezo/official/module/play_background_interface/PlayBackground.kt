package com.altezo.official.module.play_background_interface

import aur.AppHolder
import com.altezo.official.util.SpUtils

/** Background play as the user set it up ("play_back_way" in the settings). */
object PlayBackground {

    /** The chosen way, or null when background play is off. */
    @JvmStatic
    fun current() = getPlayBackWay()

    /** The chosen way, or null when background play is off. */
    @JvmStatic
    fun getPlayBackWay(): PlayBackgroundSettings.PlayBackWay? {
        val name = SpUtils.getDefault(AppHolder.getContext()).getString("play_back_way", null)
        return PlayBackgroundSettings.PlayBackWay.values().firstOrNull { it.name == name }
    }
}

/** Background play's setting, as the feedback module names it. */
typealias PlayBackgroundStore = PlayBackground
