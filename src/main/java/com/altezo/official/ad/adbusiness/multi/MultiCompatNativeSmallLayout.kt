/*
 * Small native ad view that binds an ad into its inner NativeAdLayout and sets up one interact
 * button. The show flag picks both the button's icon attribute and which listener method a click
 * reports. showAd must run after inflation, because the child views are looked up in
 * onFinishInflate.
 */
package com.altezo.official.ad.adbusiness.multi

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import viewutils.AdViewUtils
import admodel.AdModel
import com.altezo.official.ad.ad_sdk.ui.NativeAdLayout
import com.tornero.altezo.official.R
import adlistener.AdFeedbackListener

class MultiCompatNativeSmallLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var adInteractAction: ImageView? = null
    var adCallToActionView: View? = null

    var nativeAdLayout: NativeAdLayout? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        adCallToActionView = findViewById(R.id.ad_call_to_action)
        adInteractAction = findViewById(R.id.ad_interact_action)
        nativeAdLayout = findViewById(R.id.ad_native_layout)
    }

    fun showAd(
        ad: AdModel?, show: Boolean, interactListener: AdFeedbackListener<AdModel?>?
    ): Boolean {
        // Returns false without binding if the ad is null or the Activity context is destroyed or
        // finishing.
        if (ad == null || (context is Activity && (context as Activity).isDestroyed || context is Activity && (context as Activity).isFinishing)) return false
        //adNativeAdLayout init
        //init and bind ad data begin
        nativeAdLayout?.bindAd(ad, ad.adTag ?: "")
        adInteractAction?.run {
            // The icon comes from a theme attribute chosen by the same show flag the click handler
            // checks.
            AdViewUtils.applyAttr(this, if (show) R.attr.adInteractActionShowIcon else R.attr.adInteractActionHideIcon)
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // With show true a click reports onAdClick. Otherwise it reports onAdInteract.
                    if (show) {
                        interactListener?.onAdClick(ad)
                    } else {
                        interactListener?.onAdInteract(ad)
                    }
                }
            })
        }
        return true
    }
}
