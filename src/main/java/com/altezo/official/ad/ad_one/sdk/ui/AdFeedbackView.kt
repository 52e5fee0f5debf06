/*
 * A small icon that opens a feedback popup with its top-left corner at the icon's window position.
 * The showing flag is cleared by the popup's dismiss listener, and it blocks a second popup while
 * one is open. clampX and clampY move the popup left or up when it would run past the screen edge.
 * The Creator companion returns the view typed as a plain View.
 */
package com.altezo.official.ad.ad_one.sdk.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

import util.DisplayUtils

import com.tornero.altezo.official.R

/**
 * 反馈入口，点击后弹出反馈菜单
 */
class AdFeedbackView(context: Context, private val unitId: String, private val reqId: String) :
    AppCompatImageView(context) {

    companion object Creator {

        fun create(context: Context, unitId: String, reqId: String): View {
            return AdFeedbackView(context, unitId, reqId)
        }

    }

    init {
        setImageResource(R.drawable.alu)
        scaleType = ScaleType.CENTER
        setOnClickListener {
            // Stops repeated taps from stacking popups.
            if (!showing) {
                showing = true
                val popup = AdFeedbackPopup(context, unitId, reqId)
                popup.setOnDismissListener {
                    showing = false
                }
                val location = IntArray(2)
                // Coordinates are relative to the window and become the popup's top-left corner.
                getLocationInWindow(location)
                popup.showAtLocation(
                    this,
                    Gravity.NO_GRAVITY,
                    popup.contentView.clampX(location[0]),
                    popup.contentView.clampY(location[1])
                )
            }
        }
        // Fixed 16dp square.
        val size = DisplayUtils.dpToPx(context, 16f)
        layoutParams = ViewGroup.LayoutParams(size, size)
    }

    // popup以view的位置为左上角展开，超出屏幕时向左或向上偏移自身的宽高
    private fun View.clampX(x: Int): Int {
        // Example: x=1000 and width 200 on a 1080 screen gives 1200 > 1080, so the popup starts at
        // 800.
        return if (x + measuredWidth > DisplayUtils.screenWidth(this@AdFeedbackView.context)) {
            x - measuredWidth
        } else {
            x
        }
    }

    private fun View.clampY(y: Int): Int {
        return if (y + measuredHeight > DisplayUtils.screenHeight(this@AdFeedbackView.context)) {
            y - measuredHeight
        } else {
            y
        }
    }

    /**
     * Read only in the click listener and the dismiss callback, both of which run after
     * construction.
     */
    private var showing = false
}
