/*
 * Small native ad view that fills the icon, headline, body and CTA text from the ad, and picks the
 * interact-action icon by the primary flag. Taps on the whole layout or the CTA go to
 * ad.handleClick with no goods item. Taps on the interact area go to the listener instead.
 */
package com.altezo.official.ad.ad_one.sdk.native_multi.view.imp

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import com.bumptech.glide.Glide
import com.tornero.altezo.official.R
import nativead.AdFeedbackListener
import nativead.NativeAd
import viewutil.AdViewUtils

class SmallGeneralMultiAdLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MultiNativeAdLayout(context, attrs, defStyleAttr) {

    override fun bindAd(
        ad: NativeAd,
        countdown: Int?,
        primary: Boolean,
        listener: AdFeedbackListener<NativeAd>?
    ) {
        // The icon is only loaded when the URL is non-empty.
        adIconView?.let {
            if (!ad.iconUrl().isNullOrEmpty()) {
                Glide.with(context).load(ad.iconUrl()).into(adIconView!!)
            }
        }
        adHeadLineView?.text = ad.headline()
        adBodyView?.text = ad.body()
        if (adCallToActionView is Button) {
            (adCallToActionView as Button).text = ad.callToAction()
        }
        adInteractAction?.let {
            AdViewUtils.setImageAttr(it, if (primary) R.attr.adInteractActionPrimary else R.attr.adInteractActionNormal)
        }
        // The primary flag decides whether this tap reports the primary or the secondary action.
        layoutInteractAction?.setOnClickListener(AdButtonClickListener(primary, listener, ad))

        // 处理点击事件
        setOnClickListener { ad.handleClick(context, null) }
        adCallToActionView?.setOnClickListener { ad.handleClick(context, null) }
    }

    /**
     * If the listener is null, the tap is ignored.
     */
    private class AdButtonClickListener(
        private val isPrimary: Boolean,
        private val listener: AdFeedbackListener<NativeAd>?,
        private val ad: NativeAd
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (isPrimary) {
                listener?.onPrimaryAction(ad)
            } else {
                listener?.onSecondaryAction(ad)
            }
        }
    }
}
