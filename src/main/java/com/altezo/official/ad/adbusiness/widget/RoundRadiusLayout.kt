package com.altezo.official.ad.adbusiness.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import util.DensityUtils

/**
 * A FrameLayout that applies a rounded rectangle clipping effect.
 *
 * This view is designed to be used as a container where corners need to be rounded.
 * It overrides [dispatchDraw] to clip the canvas to a rounded rectangular path
 * before drawing children.
 *
 * @param context The Context the view is running in, through which it can
 *        access the current theme, resources, etc.
 * @param attrs The attributes of the XML tag that is inflating the view.
 */
class RoundRadiusLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Used as both the x and y corner radius below, so the corners are circular arcs.
     */
    private val cornerRadius: Int = DensityUtils.dpToPx(8)

    private val clipPath: Path = Path()
    private var lastWidth = -1
    private var lastHeight = -1

    init {
        init()
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // Clipping before super.dispatchDraw cuts every child to the rounded path. With a null
        // canvas nothing is clipped.
        canvas?.clipPath(getPath())
        super.dispatchDraw(canvas)
    }

    // Rebuilds the rounded clip path only when the view size has changed
    private fun getPath(): Path {
        // lastWidth and lastHeight start at -1, so the first draw always builds the path. After
        // that it is rebuilt only on a size change.
        if (width == lastWidth && height == lastHeight) return clipPath
        lastWidth = width
        lastHeight = height
        clipPath.reset()
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        rectF.set(0f, 0f, lastWidth.toFloat(), lastHeight.toFloat())

        clipPath.addRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
        return clipPath
    }

    private fun init() {

    }
}
