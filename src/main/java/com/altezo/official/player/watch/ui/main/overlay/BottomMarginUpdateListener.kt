/*
 * Pushes each animated bottom-margin value into the shared layout params. It then reassigns them
 * to the live-chat entry so the new margin takes effect on every frame.
 */
package com.altezo.official.player.watch.ui.main.overlay

import android.animation.ValueAnimator
import android.view.ViewGroup

internal class BottomMarginUpdateListener(
    private val lp: ViewGroup.MarginLayoutParams,
    private val view: MainVideoPlayerOverlayView,
    private val originalLp: ViewGroup.MarginLayoutParams
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator is built with ValueAnimator.ofInt, so the animated value is an Int and this
        // cast holds.
        lp.bottomMargin = animation.animatedValue as Int
        // In animateLiveEnter, lp and originalLp are the same object. Writing the margin alone
        // does not relayout the view; reassigning layoutParams does.
        view.clLiveEnter.layoutParams = originalLp
    }
}
