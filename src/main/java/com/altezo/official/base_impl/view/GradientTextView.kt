/*
 * Draws its text with a two-color linear gradient set as the shader of the text paint. Colors and
 * tile mode come from the GradientView attributes in init. The shader is built on the first size
 * change that reports a non-zero measured width, and later size changes leave it as built.
 */
package com.altezo.official.base_impl.view

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import com.tornero.altezo.official.R

import androidx.appcompat.widget.AppCompatTextView

class GradientTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs) {
    private var gradient: LinearGradient? = null
    private var cachedWidth = 0
    private var startColor = 0
    private var endColor = 0
    private var tileMode: Shader.TileMode = Shader.TileMode.CLAMP

    init {
        context.obtainStyledAttributes(attrs, R.styleable.GradientView).apply {
            startColor = getColor(R.styleable.GradientView_gradientStartColor, 0)
            endColor = getColor(R.styleable.GradientView_gradientEndColor, 0)
            // The attribute value indexes Shader.TileMode.values(), so the default 0 selects
            // CLAMP.
            tileMode = Shader.TileMode.values()[getInt(R.styleable.GradientView_gradientTileMode, 0)]
            recycle()
        }
    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // cachedWidth stays 0 while measuredWidth is 0, so the build is retried on the next size
        // change.
        if (cachedWidth == 0) {
            cachedWidth = measuredWidth
            updateGradient()
        }
    }

    private fun updateGradient() {
        if (cachedWidth > 0) {
            // MIRROR spans half the width and then reflects: at width 300 the colors go from start
            // to end over 0–150 and back to start over 150–300.
            gradient = if (tileMode == Shader.TileMode.MIRROR) {
                LinearGradient(
                    0f,
                    0f,
                    (getMeasuredWidth() / 2).toFloat(),
                    0f,
                    startColor,
                    endColor,
                    Shader.TileMode.MIRROR
                )
            } else {
                // Other modes use a bottom-left to top-right line across a centred square whose
                // side is the height.
                LinearGradient(
                    (measuredWidth / 2 - measuredHeight / 2).toFloat(),
                    measuredHeight.toFloat(),
                    (measuredWidth / 2 + measuredHeight / 2).toFloat(),
                    0f,
                    startColor,
                    endColor,
                    tileMode
                )
            }
            this.getPaint().setShader(gradient)
        }
    }
}
