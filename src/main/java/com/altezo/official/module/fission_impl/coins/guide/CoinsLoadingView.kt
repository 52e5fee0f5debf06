package com.altezo.official.module.fission_impl.coins.guide

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The spinner of the guide's reward step, shown while the guide task is reported. */
class CoinsLoadingView(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs) {

    fun setLoading(loading: Boolean) {
        visibility = if (loading) VISIBLE else GONE
    }
}
