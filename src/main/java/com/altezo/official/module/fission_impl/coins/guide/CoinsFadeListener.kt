/*
 * Keeps the coin tip view shown only while its fade animation runs: it becomes visible when the
 * animator starts and GONE when it ends, while cancel and repeat leave visibility as it is.
 */
package com.altezo.official.module.fission_impl.coins.guide

import android.animation.Animator
import android.view.View
import databinding.CoinsTipBinding

class CoinsFadeListener(private val tipBinding: CoinsTipBinding) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        tipBinding.root.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        tipBinding.root.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
