/*
 * Large native ad view that binds an ad into its inner NativeAdLayout, styles the call-to-action
 * button and runs an optional close countdown. showAd drives everything: it binds, styles, wires
 * the interact button and starts the countdown. The countdown is one Runnable on a main-thread
 * Handler that reposts itself each second. A tap on the interact button, any touch on the layout,
 * or detaching the view removes pending ticks. The finish callback runs only if the countdown
 * reaches zero.
 */
package com.altezo.official.ad.adbusiness.multi

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import viewutils.AdViewUtils
import logging.AppLogger
import admodel.AdModel
import com.altezo.official.ad.ad_sdk.ui.NativeAdLayout
import com.tornero.altezo.official.R
import util.DensityUtils
import adlistener.AdFeedbackListener

class MultiCompatNativeBigLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttrs: Int = 0

) : FrameLayout(context, attributeSet, defStyleAttrs) {

    var countDownView: TextView? = null
    var adInteractAction: ImageView? = null
    var adCallToActionView: View? = null

    var nativeAdLayout: NativeAdLayout? = null

    /**
     * Main-looper handler, so countdown ticks update the label on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Remaining seconds, decremented by each tick; shared between startCountDown and
     * countDownRunnable.
     */
    private var countDownSeconds: Int = 0
    private var finishCallback: (() -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        adCallToActionView = findViewById(R.id.ad_call_to_action)
        adInteractAction = findViewById(R.id.ad_interact_action)
        countDownView = findViewById(R.id.ad_count_down)
        nativeAdLayout = findViewById(R.id.ad_native_layout)
    }

    fun showAd(
        ad: AdModel?, closeButtonCountdown: Int?, interactListener: AdFeedbackListener<AdModel?>?
    ): Boolean {
        // Returns false without binding if the ad is null or the Activity context is destroyed or
        // finishing. A non-Activity context skips the Activity checks.
        if (ad == null || (context is Activity && (context as Activity).isDestroyed || context is Activity && (context as Activity).isFinishing)) return false
        //adNativeAdLayout init and bind data begin
        nativeAdLayout?.bindAd(ad, ad.adTag ?: "")
        applyCallToActionStyle()
        adInteractAction?.run {
            setOnClickListener {
                // Stopping the countdown here keeps onAdShow(ad, false) from firing after
                // onAdShow(ad, true).
                cancelCountDown()
                interactListener?.onAdShow(ad, true)
            }
        }
        startCountDown(closeButtonCountdown) {
            interactListener?.onAdShow(ad, false)
        }
        return true
    }

    /**
     * Any touch that reaches this layout while the label is visible stops the countdown for good,
     * so the finish callback is not run. The touch itself is passed on through super.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        countDownView?.run {
            if (visibility == View.VISIBLE) {
                cancelCountDown()
                visibility = View.GONE
                AppLogger.getLogger("MultiNativeAdLayout")
                    .info("stop count down by touch view")
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    private fun startCountDown(seconds: Int?, finish: () -> Unit) {
        // A null or non-positive countdown hides the label and never calls finish.
        if (seconds == null || seconds <= 0) {
            cancelCountDown()
            countDownView?.visibility = GONE
            return
        }
        countDownView?.visibility = VISIBLE
        countDownSeconds = seconds
        finishCallback = finish
        // Removing pending ticks before posting keeps a repeated showAd from running two
        // countdowns at once.
        cancelCountDown()
        handler.post(countDownRunnable)
    }

    // Ticks once a second; when the countdown is over it hides the label and runs the finish callback.
    private val countDownRunnable: Runnable = object : Runnable {
        override fun run() {
            // Example with 3 seconds: the label shows 3, then 2, then 1 at one-second intervals.
            // On the fourth run the count is 0, so the label is hidden and finish is invoked.
            if (countDownSeconds > 0) {
                handler.postDelayed(this, 1000)
                countDownView?.text = context.getString(R.string.ad_close_count_down, countDownSeconds.toString())
                countDownSeconds--
            } else {
                countDownView?.visibility = GONE
                finishCallback?.invoke()
            }
        }
    }

    private fun applyCallToActionStyle() {
        adCallToActionView?.let {
            val gradientDrawable = GradientDrawable()
            // Rounded 2dp corners, filled with the colour resolved from the theme attribute.
            gradientDrawable.cornerRadius = DensityUtils.dpToPx(2f)
            gradientDrawable.setColor(AdViewUtils.resolveColor(it.context, R.attr.adCallToActionBackgroundColor))
            it.background = gradientDrawable
        }
    }

    private fun cancelCountDown() {
        handler.removeCallbacks(countDownRunnable)
    }

    /**
     * Drops pending ticks so the countdown stops once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelCountDown()
    }

}
