/*
 * A guide bubble view that inflates its data-bound layout, sets its width to 220 dp when `large`
 * or 80 dp otherwise, and shows a string followed by one space. When the feature toggle is on,
 * that trailing space is covered by a centred image span, placing an icon after the text. Any
 * touch removes the view from its parent `ViewGroup` and records a click on a tracker that was
 * started during construction.
 */
package com.altezo.official.module.fission_impl.coins.guide

import tracking.BuriedPointTracker
import databinding.CoinsFeaturedGuideBinding
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.tornero.altezo.official.R
import feature.FeatureFlags
import span.CenteredImageSpan
import util.DensityUtils
import util.ResourceUtils

class CoinsFeaturedGuideView(
    context: Context,
    large: Boolean,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    transmit: IBuriedPointTransmit? = null,
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Created as a field so the init block can start it and `onTouchEvent` can record clicks on
     * the same instance.
     */
    private val tracker = BuriedPointTracker("guide", transmit)

    init {
        val binding = DataBindingUtil.inflate<CoinsFeaturedGuideBinding>(
            LayoutInflater.from(context),
            R.layout.wp, this, true
        )

        // `dp2px` turns the dp width into pixels for the layout binding, so the bubble's width
        // follows screen density.
        binding.guideWidth = DensityUtils.dp2px(if (large) 220 else 80)
        // The appended space gives the image span one character to replace: the range `[length -
        // 1, length)` covers only that space, and `EXCLUSIVE_EXCLUSIVE` keeps text inserted at its
        // edges outside the span.
        binding.tvGuide.text = SpannableString(ResourceUtils.string(R.string.h6) + " ")
            .apply {
                if (FeatureFlags.toggle.isEnabled()) {
                    setSpan(
                        CenteredImageSpan(
                            context,
                            R.drawable.vp,
                        ), length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

        tracker.start()
    }

    /**
     * Runs for every touch event, starting with `ACTION_DOWN`. Once the view is removed, `parent`
     * is null, the `as?` cast yields null and nothing more is removed, but `tracker.click()` still
     * runs on each call. Returning false leaves the down event unconsumed, so this view gets no
     * further events of that gesture.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // dismiss self from superior parent view
        (parent as? ViewGroup)?.removeView(this@CoinsFeaturedGuideView)
        tracker.click()
        return false
    }
}
