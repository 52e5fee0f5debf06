/*
 * Fills an interstitial page's views from a cached ad, reports its impression, and runs a
 * one-second countdown on the main thread before the ad can be closed. show must come first,
 * because it stores the views and impression id that the countdown, the close handler and release
 * use. Taps on the picture or the button report a click through two trackers. Once closing is
 * allowed, a tap on the close area reports the close and finishes the activity. release stops the
 * countdown and drops the ad from AdCache, so it belongs in the page's teardown.
 */
package com.altezo.official.ad.ad_one.sdk.interstitial

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import c2.LoadError
import com.torrono.sdk.response.AdContent
import com.torrono.sdk.util.AdEventTracker
import com.torrono.sdk.util.ImageLoader
import com.torrono.sdk.util.ShareLinkHandler
import com.torrono.sdk.util.TrackerUtil
import tp.ClickTracker
import yh.ImageLoadCallback

/**
 * Shows a cached interstitial in its page's views: picture over its blurred copy, icon, text and
 * button. Showing it is its impression; a tap on the picture or the button is its click. The
 * close button appears when the countdown of seconds (shown as it runs) is over; until then the
 * ad cannot be closed.
 */
class BaseAdItem {

    class AdViews {
        @JvmField var closeLayout: View? = null
        @JvmField var closeImage: ImageView? = null
        @JvmField var mediaImage: ImageView? = null
        @JvmField var iconImage: ImageView? = null
        @JvmField var descView: TextView? = null
        @JvmField var secondView: TextView? = null
        @JvmField var titleView: TextView? = null
        @JvmField var buttonView: TextView? = null
        @JvmField var blurBgView: ImageView? = null

        fun setCloseLayout(v: View?) { closeLayout = v }
        fun setCloseImage(v: ImageView?) { closeImage = v }
        fun setMediaImage(v: ImageView?) { mediaImage = v }
        fun setIconImage(v: ImageView?) { iconImage = v }
        fun setDescView(v: TextView?) { descView = v }
        fun setSecondView(v: TextView?) { secondView = v }
        fun setTitleView(v: TextView?) { titleView = v }
        fun setButtonView(v: TextView?) { buttonView = v }
        fun setBlurBgView(v: ImageView?) { blurBgView = v }
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Seconds still to show; show sets it from the countdown and tick counts it down.
     */
    private var remaining = 0
    private var closable = false
    private var impId: String? = null
    private var views: AdViews? = null
    /**
     * With a countdown of 3, the first run shows "3", then "2" and "1" a second apart, and the run
     * after "1" makes the ad closable about 3 seconds after show. A countdown of 0 makes it
     * closable on the first run.
     */
    private val tick = object : Runnable {
        override fun run() {
            if (remaining > 0) {
                views?.secondView?.text = remaining.toString()
                remaining--
                handler.postDelayed(this, 1000)
            } else {
                closable = true
                views?.secondView?.visibility = View.GONE
                views?.closeImage?.visibility = View.VISIBLE
            }
        }
    }

    fun show(views: AdViews, activity: Activity, impId: String, adCycleStrategy: Int, countdown: Int, ad: AdContent, portrait: Boolean) {
        this.views = views
        this.impId = impId
        views.titleView?.text = ad.title
        views.descView?.text = ad.desc
        // When the ad has no button text, "Install" is shown.
        views.buttonView?.text = ad.adBtn ?: "Install"
        ImageLoader.load(activity, views.iconImage, ad.icon?.url ?: ad.appIcon)
        ImageLoader.load(activity, ad.firstImageUrl, object : ImageLoadCallback {
            override fun onStart() {}
            override fun onLoaded(drawable: Drawable) {
                // The blurred background is set only when the loaded image is a BitmapDrawable; a
                // failed load leaves both views as they were.
                views.mediaImage?.setImageDrawable(drawable)
                (drawable as? BitmapDrawable)?.bitmap?.let { bitmap: Bitmap ->
                    views.blurBgView?.setImageBitmap(ShareLinkHandler.blur(bitmap, 15, false, 0.5f))
                }
            }
            override fun onError(error: LoadError) {}
        })
        val click = View.OnClickListener {
            AdEventTracker.trackClick(ad, activity, "0", "interstitial")
            ClickTracker(activity, "0", "interstitial").track(ad, false)
        }
        views.mediaImage?.setOnClickListener(click)
        views.buttonView?.setOnClickListener(click)
        // The close icon stays hidden while the seconds view counts down.
        views.closeImage?.visibility = View.GONE
        views.closeLayout?.setOnClickListener {
            // Taps before the countdown ends are ignored.
            if (closable) {
                AdEventTracker.reportClose(ad, activity, "interstitial")
                activity.finish()
            }
        }
        TrackerUtil.report(ad.impTrackers)
        AdEventTracker.trackImpression(ad, activity, "interstitial", "0", ad.unitid, impId)
        remaining = countdown
        handler.post(tick)
    }

    fun canClose(): Boolean = closable

    fun release() {
        // Removing the callback keeps a pending tick from touching views after the page is gone.
        handler.removeCallbacks(tick)
        impId?.let(AdCache::remove)
        views = null
    }
}
