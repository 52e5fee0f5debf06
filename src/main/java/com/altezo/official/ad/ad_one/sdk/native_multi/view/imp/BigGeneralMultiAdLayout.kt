/*
 * Binds a native ad to a large multi-ad layout. It loads the icon with Glide and fills the
 * headline from title, the body text and the call-to-action text, and it binds the goods list when
 * the ad has goods. Tapping the interaction area stops the countdown and reports the ad with true.
 * When the countdown for the given seat ends, the ad is reported with false. The call to action
 * calls handleClick with no goods item.
 */
package com.altezo.official.ad.ad_one.sdk.native_multi.view.imp

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.bumptech.glide.Glide
import nativead.AdFeedbackListener
import nativead.NativeAd

class BigGeneralMultiAdLayout @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MultiNativeAdLayout(ctx, attrs, defStyle) {
    override fun bindAd(
        ad: NativeAd,
        seat: Int?,
        isLast: Boolean,
        listener: AdFeedbackListener<NativeAd>?
    ) {
        ad.apply {
            // The icon loads only when both the view and a non-empty URL exist.
            if (adIconView != null && !iconUrl.isNullOrEmpty()) {
                Glide.with(getContext()).load(iconUrl).into(adIconView!!)
            }
            adHeadLineView?.text = title
            layoutInteractAction?.setOnClickListener {
                stopCountDown()
                listener?.onAdEvent(this, true)
            }
            adBodyView?.text = body
            goods?.let {
                bindGoodsList(this, it)
            }
            (adCallToActionView as? TextView)?.text = ctaText
            adCallToActionView?.setOnClickListener {
                handleClick(context, null)
            }
            startCountDown(seat) {
                listener?.onAdEvent(this, false)
            }
            applyTheme()
        }
    }
}
