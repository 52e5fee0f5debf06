/*
 * Paints its text with a fixed three-colour gradient shader, built once from the first non-zero
 * width the view receives, so later text or size changes keep the same shader.
 */
package com.altezo.official.module.fission_impl.coins.guide

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class HotTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var textWidth: Int = 0

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only the first size change with a non-zero width sets the shader; if measuredWidth is 0,
        // textWidth stays 0 and the next size change tries again.
        if (textWidth == 0) {
            textWidth = measuredWidth
            applyGradient()
        }
    }

    private fun applyGradient() {
        if (textWidth > 0) {
            val gradientColors = intArrayOf(
                Color.parseColor("#FFFBDC35"),
                Color.parseColor("#FFFAE689"),
                Color.parseColor("#FFFFFFFF")
            )

            val gradientPositions = floatArrayOf(0f, 0.3f, 1f)

            // Runs diagonally from (0, textSize) to (textSize × character count, 0), e.g. 20px
            // text of 5 characters ends at x=100; CLAMP keeps white past the end.
            val gradient = LinearGradient(
                0f,
                paint.textSize,
                paint.textSize * text.length,
                0f,
                gradientColors,
                gradientPositions,
                Shader.TileMode.CLAMP
            )

            paint.shader = gradient
        }
    }

}
