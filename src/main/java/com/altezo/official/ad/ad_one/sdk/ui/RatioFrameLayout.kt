/*
 * A FrameLayout that sets its height from its measured width times a ratio read from XML. The
 * ratio defaults to 0.55 when the attribute is absent.
 */
package com.altezo.official.ad.ad_one.sdk.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.altezo.official.ad.ad_one.R

class RatioFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val ratio: Float

    init {
        // The typed array is recycled right after its single read.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.q5
        ).also {
            ratio = it.getFloat(R.styleable.q5_kr, 0.55f)
        }.recycle()
    }

    // 比例大于0时，高度固定为宽度乘以比例
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Example: a width of 400px and a ratio of 0.55 give an exact height of 220px. A ratio of
        // 0 or less keeps the parent's height spec.
        val height = if (ratio > 0) {
            MeasureSpec.makeMeasureSpec(
                (width * ratio).toInt(),
                MeasureSpec.EXACTLY
            )
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, height)
    }
}
