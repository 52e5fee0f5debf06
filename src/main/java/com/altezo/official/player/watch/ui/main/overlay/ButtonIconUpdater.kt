/*
 * Runs as the end action after a play/pause button has been hidden. It picks the drawable that
 * matches the icon state, sets it on the button, and animates the button back in with scale and
 * alpha over 300 ms.
 */
package com.altezo.official.player.watch.ui.main.overlay

import android.widget.ImageButton
import com.tornero.altezo.official.R
import util.AnimationUtil
import viewstate.ViewState.IconState

internal class ButtonIconUpdater(private val button: ImageButton, private val iconState: IconState) : Runnable {
    override fun run() {
        // The when is exhaustive over IconState's three cases, so iconRes always has a value.
        val iconRes = when (iconState) {
            is IconState.Replay -> R.drawable.ad9
            is IconState.Pause -> R.drawable.adi
            is IconState.Play -> R.drawable.adl
        }
        button.setImageResource(iconRes)
        AnimationUtil.animateVisibility(button, AnimationUtil.AnimStyle.SCALE_AND_ALPHA, true, 300L)
    }
}
