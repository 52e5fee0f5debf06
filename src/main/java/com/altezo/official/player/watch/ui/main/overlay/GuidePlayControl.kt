/*
 * Shows or hides the full-screen player's gesture guide and records in the player_guide
 * preferences that it was shown. Only a show writes the flag and reports to the analytics, so
 * shouldShowGuide is false from then on; hiding writes nothing.
 */
package com.altezo.official.player.watch.ui.main.overlay

import android.content.Context
import android.view.View
import com.altezo.official.player.watch.analytics.GuideAnalytics

/** The gesture guide of the full-screen player: shown the first time only; a tap closes it. */
class GuidePlayControl(
    context: Context,
    private val view: View,
    private val analytics: GuideAnalytics,
    private val listener: GuidePlayControlListener,
) {
    interface GuidePlayControlListener

    private val prefs = context.getSharedPreferences("player_guide", Context.MODE_PRIVATE)

    init {
        view.setOnClickListener { setGuideVisible(false) }
    }

    /**
     * False once any earlier show has written the flag.
     */
    fun shouldShowGuide() = !prefs.getBoolean(SHOWN, false)

    fun setGuideVisible(visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            prefs.edit().putBoolean(SHOWN, true).apply()
            analytics.trackShown()
        }
    }

    private companion object {
        const val SHOWN = "guide_shown"
    }
}
