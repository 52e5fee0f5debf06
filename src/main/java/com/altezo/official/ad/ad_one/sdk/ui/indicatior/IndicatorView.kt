/*
 * Draws one grey dot per page in a centred row, plus a coloured dot over them. The coloured dot's
 * position may be fractional, so it slides between dots as the pages scroll.
 */
package com.altezo.official.ad.ad_one.sdk.ui.indicatior

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The dots under a carousel: one a page, the current one in the indicator colour, moving as the pages scroll. */
class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var count = 0
    private var position = 0f
    private var color = Color.WHITE
    private val radius = 3 * resources.displayMetrics.density
    private val gap = 8 * resources.displayMetrics.density

    fun setupIndicator(count: Int, selected: Int) {
        this.count = count
        position = selected.toFloat()
        // The measured width depends on count, so a new count needs a new layout as well as a
        // redraw.
        requestLayout()
        invalidate()
    }

    fun setIndicatorColor(color: Int) {
        this.color = color
        invalidate()
    }

    fun selectPosition(selected: Int) {
        position = selected.toFloat()
        invalidate()
    }

    fun onPageScrolled(page: Int, offset: Float, offsetPx: Int) {
        // Page 1 with offset 0.5 gives 1.5, which puts the coloured dot halfway between the second
        // and third dots.
        position = page + offset
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(resolveSize((count * gap + radius).toInt(), widthMeasureSpec), resolveSize((radius * 2).toInt() + 2, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // Centres the row: a width of 100 px with 3 dots and a 16 px gap gives start 34, with dots
        // at 34, 50 and 66.
        val start = (width - (count - 1) * gap) / 2
        paint.color = Color.LTGRAY
        for (i in 0 until count) canvas.drawCircle(start + i * gap, height / 2f, radius, paint)
        paint.color = color
        // With no pages, no coloured dot is drawn.
        if (count > 0) canvas.drawCircle(start + position * gap, height / 2f, radius, paint)
    }
}
