package com.altezo.official.player.watch.analytics

import logging.AppLogger

/** What the players' controls report: seeks and rotations of the main player ([progressAnalytics]), the popup's ([analytics]), the guide. */
class UiAnalytics {
    val progressAnalytics = ProgressAnalytics("main")
    val analytics = ProgressAnalytics("popup")
    val guideAnalytics = GuideAnalytics()
}

class ProgressAnalytics(private val player: String) {
    fun trackSeek(position: Long) = AppLogger.tag("player_ui").log("%s seek=%d", player, position)

    fun trackRotation(isVertical: Boolean, mode: String) =
        AppLogger.tag("player_ui").log("%s rotate vertical=%s mode=%s", player, isVertical, mode)
}

class GuideAnalytics {
    fun trackShown() = AppLogger.tag("player_ui").log("guide shown")
}
