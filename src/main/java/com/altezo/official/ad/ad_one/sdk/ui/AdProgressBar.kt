/*
 * A progress spinner whose indeterminate drawable is a ColorCycleDrawable built from a color array
 * resource.
 */
package com.altezo.official.ad.ad_one.sdk.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

import com.tornero.altezo.official.R

class AdProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        // Skipped in the layout editor preview, which shows the default drawable.
        if(!isInEditMode){
            indeterminateDrawable = ColorCycleDrawable(context.resources.getIntArray(R.array.o))
        }
    }
}
