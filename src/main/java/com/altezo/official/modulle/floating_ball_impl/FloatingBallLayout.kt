/*
 * Makes a FrameLayout draggable inside its parent by intercepting touch dispatch. A drag moves the
 * view by setting its top-left margins, and lifting the finger after a drag stores the position
 * for this ball id and tab. Until the finger moves, events reach the children as usual, so taps
 * still work. Once it moves, the children get one cancel event and nothing more for that gesture.
 */
package com.altezo.official.modulle.floating_ball_impl

import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import aqe.FloatingBallPositionStore

import auw.NumberUtils

import com.altezo.official.modulle.floating_ball_interface.FloatingBallTab

class FloatingBallLayout(
    context: Context,
    private val ballId: Long,
    private val tabName: FloatingBallTab
) : FrameLayout(context) {

    fun getBallId() = ballId
    fun getTabName(): FloatingBallTab = tabName

    private var downX: Float = 0f
    private var downY: Float = 0f
    private var moved = false

    private val minLeft = 0
    private val minTop = 0

    /**
     * Largest left margin that keeps the view inside its parent; for example, a parent 1080 px
     * wide and a view 120 px wide give 960.
     */
    private val maxL: Int
        get() = (parent as View).width - width
    private val maxT: Int
        get() = (parent as View).height - height

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return super.dispatchTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Check if moved
                val moveX = ev.x - downX
                val moveY = ev.y - downY
                // ev.x is relative to this view, so the offset is added to its current left: left
                // 100 and moveX 5 give newLeft 105, which is then clamped to the range 0..maxL.
                if (moveX != 0f || moveY != 0f) {
                    val newLeft = (left + moveX).toInt()
                    val newTop = (top + moveY).toInt()
                    val nl = NumberUtils.clamp(
                        newLeft,
                        minLeft,
                        maxL
                    )
                    val nt = NumberUtils.clamp(
                        newTop,
                        minTop,
                        maxT
                    )
                    layoutParams.let {
                        it as LayoutParams
                        it.gravity = Gravity.TOP or Gravity.LEFT
                        it.setMargins(
                            nl,
                            nt,
                            0,
                            0
                        )
                        layoutParams = it
                        if (!moved) {
                            // On the first move, a copy of the event marked ACTION_CANCEL tells
                            // the children to abandon the press they saw on ACTION_DOWN.
                            val cancel = MotionEvent.obtain(ev)
                            cancel.action = MotionEvent.ACTION_CANCEL
                            super.dispatchTouchEvent(cancel)
                            cancel.recycle()
                        }
                        moved = true
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (moved) {
                    val pLayout = layoutParams as LayoutParams
                    FloatingBallPositionStore.savePosition(
                        ballId,
                        tabName,
                        pLayout.leftMargin to pLayout.topMargin
                    )
                }
            }
        }
        if (!moved) {
            super.dispatchTouchEvent(ev)
        }
        // Always consumes the event, so this view keeps receiving the rest of the gesture.
        return true
    }
}
