/*
 * Draws a spinner of twelve rotated bars and animates it by redrawing itself every 100 ms.
 * onMeasure fixes a square side and derives the bar width and length from it. The bar rectangle is
 * built lazily on the first draw from those measured values, so it keeps the geometry that was in
 * place then. Each onDraw paints one frame, advances frameIndex through 0..11 and schedules the
 * next frame.
 */
package com.altezo.official.module.music_detail_impl.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.tornero.altezo.official.R
import image.ImageLoader

internal class MusicLoadingView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var frameIndex = 0

    private val colors = arrayOf(
        "#FFFFFF",
        "#EEEEEE",
        "#DDDDDD",
        "#CCCCCC",
        "#BBBBBB",
        "#AAAAAA"
    ).map {
        Color.parseColor(it)
    }

    private var size = 0
    private var unit = 0
    private var barLength = 0
    private var height = 0
    /**
     * Built on first access in onDraw, after onMeasure has set size, unit and barLength; later
     * size changes do not move it.
     */
    private val mRect by lazy {
        Rect(
            (size - unit) / 2,
            paddingTop,
            (size + unit) / 2,
            paddingTop + barLength
        )
    }

    init {
        applyBackground()
    }

    private fun applyBackground() {
        background = ImageLoader.loadDrawable(context, R.drawable.kq)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val predefinedWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        val predefinedHeightMode = MeasureSpec.getMode(heightMeasureSpec)

        // A wrap-style limit on either axis gives a fixed 200 px square. Otherwise the side is the
        // smaller of the offered width and height, or the width where the height is left open.
        if (predefinedWidthMode == MeasureSpec.AT_MOST || predefinedHeightMode == MeasureSpec.AT_MOST) {
            size = 200
        } else {
            size = MeasureSpec.getSize(widthMeasureSpec)
            height = MeasureSpec.getSize(heightMeasureSpec)
            if (predefinedHeightMode != MeasureSpec.UNSPECIFIED) size = size.coerceAtMost(height)
        }

        // Example: size 200 and paddingLeft 10 give unit (200 - 20) / 12 = 15, a bar length of 45
        // and a bar centred horizontally from x 92 to 107.
        unit = (size - paddingLeft * 2) / 12
        barLength = unit * 3
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Draws 12 bars around the center; the bars just behind the current frame fade from light to dark.
        for (i in 0 until 12) {
            // Ranges from -11 to 11. For example, with frameIndex 9, bar 0 gets -9 and so
            // colors[3]. Values from -6 to -1 and from 6 to 11 fall to the darkest colour.
            var nextFrameIndex = i - frameIndex
            paint.color = when (nextFrameIndex) {
                in 0..5 -> {
                    colors[nextFrameIndex]
                }

                in -11..-7 -> {
                    colors[nextFrameIndex + 12]
                }

                else -> {
                    colors[5]
                }
            }
            canvas?.drawRect(mRect, paint)
            // Twelve turns of 30 degrees add up to 360, so the canvas ends the loop in its
            // starting orientation.
            canvas?.rotate(30f, size / 2f, size / 2f)
        }
        if (frameIndex < 11) {
            frameIndex++
        } else {
            frameIndex = 0
        }
        // onDraw schedules its own next frame, which keeps the animation running while the view
        // keeps being drawn.
        postInvalidateDelayed(100)
    }
}
