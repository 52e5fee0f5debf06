/*
 * Renders one AdModel as either a native or a banner ad inside a FrameLayout, and exposes its
 * child views through the AdLayout getters. onFinishInflate caches the child views by id, so
 * bindAd only works after inflation. bindAd switches native or banner visibility and lets the
 * model render itself if it can. Otherwise it fills the headline, body, call-to-action, icon,
 * media and ad-choice slots, then hands the layout to ad.registerLayout. The cached view fields
 * are reused across binds, while the media and ad-choice fields hold whatever the last bind
 * created.
 */
package com.altezo.official.ad.ad_sdk.ui

import admanager.AdLogger
import admodel.AdModel
import admodel.AdVariant
import adutil.AdContainerHelper
import adutil.ImageLoader
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tornero.altezo.official.R

/**
 * 原生广告布局
 */
class NativeAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AdLayout {

    private var nativeView: View? = null
    private var bannerView: View? = null
    private var headlineView: TextView? = null
    private var bodyView: TextView? = null
    private var callToActionView: View? = null
    private var iconViewLayout: ViewGroup? = null
    private var iconView: ImageView? = null
    /**
     * Not looked up in onFinishInflate; each bind sets it from ad.createMediaView, and it is null
     * when the ad supplies none.
     */
    private var mediaView: View? = null
    private var mediaViewLayout: ViewGroup? = null
    private var adChoiceViewLayout: ViewGroup? = null

    private var adChoiceView: View? = null
    private var currentAd: AdModel? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        nativeView = findViewById(R.id.ad_native)
        bannerView = findViewById(R.id.ad_banner)
        headlineView = findViewById(R.id.ad_headline)
        bodyView = findViewById(R.id.ad_body)
        callToActionView = findViewById(R.id.ad_call_to_action)
        iconViewLayout = findViewById(R.id.ad_icon_layout)
        iconView = findViewById(R.id.ad_icon)
        mediaViewLayout = findViewById(R.id.ad_media_view_layout)
        adChoiceViewLayout = findViewById(R.id.ad_choice_layout)
        setTag(R.id.not_removed_rec, true)
    }

    fun bindAd(ad: AdModel?, originId: String) {
        // Passes false for both flags, so no media aspect ratio is applied.
        bindAd(ad, originId, false, false)
    }

    fun bindAd(ad: AdModel?, originId: String, clipMedia: Boolean?, postNativeWidth: Boolean?) {
        // A null ad leaves every view and currentAd untouched.
        ad ?: return
        currentAd = ad
        // Runs before renderCustom, so the native/banner switch also applies when the model
        // renders itself.
        updateAdTypeVisibility(ad)
        AdContainerHelper.prepare(getAdContainer())
        ad.setOriginId(originId)

        // A true result ends binding here, so none of the slot filling below happens and
        // registerLayout is not called.
        if (ad.renderCustom(this, postNativeWidth)) {
            return
        }
        // nativeView is detached from its parent first because addView rejects a view that still
        // has one. The container is then emptied, which also drops bannerView if it is a direct
        // child, and nativeView is re-added as its only child.
        nativeView?.run {
            parent?.run {
                if (this is ViewGroup) {
                    removeView(nativeView)
                }
            }
            clearAdViews()
            addAdView(this)
        }

        headlineView?.apply {
            text = ad.headline()
        }
        bodyView?.apply {
            text = ad.body()
        }

        (callToActionView as? Button)?.run {
            // Text is set only when the call-to-action view is a Button; other view types are left
            // as they are.
            text = ad.callToAction()
        }
        // Emptying the layout first means iconView, if it was already inside, has no parent when
        // it is re-added at full size.
        iconViewLayout?.removeAllViews()
        iconViewLayout?.addView(iconView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // Sources are tried in order: drawable, then URI, then image via ImageLoader. The
        // ImageLoader branch also makes iconView visible.
        when {
            ad.iconDrawable() != null -> {
                iconView?.run {
                    visibility = View.VISIBLE
                    setImageDrawable(ad.iconDrawable())
                }
            }
            ad.iconUri() != null -> {
                iconView?.run {
                    visibility = View.VISIBLE
                    setImageURI(ad.iconUri())
                }
            }
            ad.iconImage() != null -> {
                iconView?.visibility = View.VISIBLE
                ImageLoader.load(iconView, ad.iconImage())
            }
            else -> {
                // With no icon source at all the icon is GONE and takes no space.
                iconView?.run {
                    visibility = View.GONE
                }
            }
        }
        val ctx = context
        // A model-supplied media view wins; mediaImage is consulted only when this returns null.
        mediaView = ad.createMediaView(ctx)
        if (mediaView != null) {
            if (clipMedia == true) {
                ad.mediaRatio()?.run {
                    AdLogger.log("getMediaViewRatio $this")
                    val layoutParams =
                        mediaViewLayout?.layoutParams as? ConstraintLayout.LayoutParams
                    // Asks ConstraintLayout to compute the width from the height using the model's
                    // ratio; for a ratio of 2 the string is "w,1:2". Nothing changes if the params
                    // are not ConstraintLayout params, and this class never resets the ratio, so
                    // it persists into later binds.
                    layoutParams?.dimensionRatio =
                        "w,1:$this"
                }
            }
            mediaViewLayout?.run {
                visibility = View.VISIBLE
                removeAllViews()

                addView(mediaView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            }
        } else {
            val bm = ad.mediaImage()
            if (bm != null) {
                if (clipMedia == true) {
                    ad.mediaRatio()?.run {
                        AdLogger.log("getMediaViewRatio $this")
                        val layoutParams =
                            mediaViewLayout?.layoutParams as? ConstraintLayout.LayoutParams
                        layoutParams?.dimensionRatio =
                            "w,1:$this"
                    }
                }
                // The fallback creates a fresh ImageView on each bind and fills it through
                // ImageLoader.
                val imageView = ImageView(context).apply {
                    ImageLoader.load(this, bm)

                }
                mediaViewLayout?.run {

                    visibility = View.VISIBLE
                    removeAllViews()
                    addView(
                        imageView,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                }
            } else {
                mediaViewLayout?.run {

                    // With neither a media view nor an image, the slot is GONE.
                    visibility = View.GONE
                }
            }
        }

        adChoiceView = ad.createAdChoiceView(ctx)
        if (adChoiceView == null) {
            adChoiceViewLayout?.run {

                // INVISIBLE rather than GONE, so the ad-choice slot keeps its space in the layout.
                visibility = View.INVISIBLE
            }
        } else {
            adChoiceViewLayout?.run {
                visibility = View.VISIBLE
                removeAllViews()
                addView(adChoiceView)
            }
        }
        // Runs after every slot is filled, so the model receives the layout with its final views.
        ad.registerLayout(this)
    }

    /**
     * 根据广告类型切换原生/横幅视图的显示
     */
    private fun updateAdTypeVisibility(ad: AdModel?) {
        // Only AdVariant counts as a banner; any other model, and null, shows the native view.
        if (ad is AdVariant) {
            // banner 广告
            nativeView?.visibility = View.GONE
            bannerView?.visibility = View.VISIBLE
        } else {
            // 原生广告
            nativeView?.visibility = View.VISIBLE
            bannerView?.visibility = View.GONE
        }
    }

    override fun getNativeView(): View? {
        return nativeView
    }

    override fun getBannerView(): View? {
        return bannerView
    }

    override fun getHeadlineView(): TextView? {
        return headlineView
    }

    override fun getBodyView(): TextView? {
        return bodyView
    }

    override fun getCallToActionView(): View? {
        return callToActionView
    }

    override fun getIconView(): ImageView? {
        return iconView
    }

    override fun getIconViewLayout(): ViewGroup? {
        return iconViewLayout
    }

    fun getMediaView(): View? {
        return mediaView
    }

    override fun getMediaViewLayout(): ViewGroup? {
        return mediaViewLayout
    }

    fun getAdChoiceView(): View? {
        return adChoiceView
    }

    override fun getAdChoiceViewLayout(): ViewGroup? {
        return adChoiceViewLayout
    }

    override fun addAdView(view: View) {
        this.addView(view)
    }

    override fun clearAdViews() {
        this.removeAllViews()
    }

    /**
     * bindAd passes the layout itself to AdContainerHelper.prepare.
     */
    override fun getAdContainer(): View {
        return this
    }
}
