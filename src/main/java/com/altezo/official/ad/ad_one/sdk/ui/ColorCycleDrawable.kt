/*
 * Draws a 270° arc that spins once a second and takes the next colour each second, redrawing about
 * every 16 ms while running. colors must not be empty.
 */
package com.altezo.official.ad.ad_one.sdk.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock

/** A spinning arc whose colour steps through the given colours: the ad's loading indicator. */
class ColorCycleDrawable(private val colors: IntArray) : Drawable(), Animatable {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
    }
    private var startedAt = -1L
    private val tick = Runnable { invalidateSelf() }

    override fun draw(canvas: Canvas) {
        val elapsed = if (startedAt < 0) 0 else SystemClock.uptimeMillis() - startedAt
        // One colour per whole second, wrapping around: with 3 colours, 2500 ms picks index 2 and
        // 3500 ms picks index 0.
        paint.color = colors[((elapsed / 1000) % colors.size).toInt()]
        val inset = paint.strokeWidth
        // Insetting by the stroke width keeps the stroke inside the bounds.
        val box = RectF(bounds).apply { inset(inset, inset) }
        // 0.36° per ms is one turn per second, so at 250 ms the arc starts at 90°.
        canvas.drawArc(box, (elapsed % 1000) * 0.36f, 270f, false, paint)
        if (isRunning) scheduleSelf(tick, SystemClock.uptimeMillis() + 16)
    }

    override fun start() {
        // A second start while running keeps the first start time, so the spin does not jump.
        if (!isRunning) startedAt = SystemClock.uptimeMillis()
        invalidateSelf()
    }

    override fun stop() {
        // Once stopped, draw uses 0 ms: the first colour, the arc at 0° and no further frames.
        startedAt = -1
        unscheduleSelf(tick)
    }

    override fun isRunning() = startedAt >= 0

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
