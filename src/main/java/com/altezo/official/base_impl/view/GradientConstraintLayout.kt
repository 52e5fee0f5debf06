/*
 * Fills its own area with a rounded rectangle painted by a two-color linear gradient, beneath its
 * child views. Colors, angle and corner radius are read once from the GradientView attributes at
 * construction. Each size change rebuilds the bounds and the shader, and onDraw then paints with
 * them, so nothing is drawn before the first size change sets bounds.
 */
package com.altezo.official.base_impl.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import com.tornero.altezo.official.R

import androidx.constraintlayout.widget.ConstraintLayout

class GradientConstraintLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var gradient: LinearGradient? = null
    private var paint: Paint
    private var bounds: RectF? = null
    private var cornerRadius = 0
    private var startColor = 0
    private var endColor = 0
    private var angle = 0
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds = RectF(0f, 0f, w.toFloat(), h.toFloat())
        // Only 0, 45, 90 and 270 match; any other angle leaves gradient as it was (null if nothing
        // ever matched), so the paint gets no shader.
        when (angle) {
            0 -> gradient = LinearGradient(
                0f,
                0f,
                getMeasuredWidth().toFloat(),
                0f,
                startColor,
                endColor,
                Shader.TileMode.CLAMP
            )

            // Runs from bottom-left to top-right across a square of side height centred
            // horizontally: at 200x100 it goes from (50,100) to (150,0), and CLAMP extends the end
            // colors beyond that line.
            45 -> gradient = LinearGradient(
                (getWidth() / 2 - getHeight() / 2).toFloat(),
                getHeight().toFloat(),
                (getWidth() / 2 + getHeight() / 2).toFloat(),
                0f,
                startColor,
                endColor,
                Shader.TileMode.CLAMP
            )

            // Runs from the bottom edge to the top, so startColor sits at the bottom.
            90 -> gradient = LinearGradient(
                0f,
                getMeasuredHeight().toFloat(),
                0f,
                0f,
                startColor,
                endColor,
                Shader.TileMode.CLAMP
            )

            // The reverse of 90: startColor is at the top and endColor at the bottom.
            270 -> gradient = LinearGradient(
                0f,
                0f,
                0f,
                getMeasuredHeight().toFloat(),
                startColor,
                endColor,
                Shader.TileMode.CLAMP
            )
        }
        paint.setShader(gradient)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Runs after the background is drawn and before dispatchDraw draws the children, so
        // children appear over the gradient.
        if (bounds != null && canvas != null) canvas.drawRoundRect(
            bounds!!,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            paint
        )
    }

    init {
        paint = Paint()
        paint.setAntiAlias(true)
        paint.setStyle(Paint.Style.FILL)
        // Missing attributes fall back to 0: transparent colors, a left-to-right gradient and
        // square corners.
        context.obtainStyledAttributes(attrs, R.styleable.GradientView).apply {
            startColor = getColor(R.styleable.GradientView_gradientStartColor, 0)
            endColor = getColor(R.styleable.GradientView_gradientEndColor, 0)
            angle = getInt(R.styleable.GradientView_gradientAngle, 0)
            cornerRadius = getDimensionPixelSize(R.styleable.GradientView_gradientCornerRadius, 0)
            recycle()
        }
        // A ViewGroup skips onDraw unless told otherwise.
        setWillNotDraw(false)
    }
}
