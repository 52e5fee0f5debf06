// Part of the stand-in for the ad layer's networks (outside this program): the native ad model of
// a house ad of the in-house network. The ad's layout is handed to the in-house SDK's own native
// layout, which loads the ad's picture into the media slot, counts its impression once the ad is
// on screen and its clicks, and carries the ad-info badge.
package com.altezo.official.ad.ad_interface

import admodel.AdModel
import android.content.Context
import android.view.View
import com.altezo.official.ad.ad_sdk.ui.NativeAdLayout
import com.torrono.sdk.response.AdContent
import com.torrono.sdk.ui.view.MediaView
import java.lang.ref.WeakReference
import com.torrono.sdk.ui.view.NativeAdLayout as SdkNativeLayout

class HouseAdModel(val content: AdContent) : AdModel() {

    private var mediaView: MediaView? = null
    private var sdkLayout: SdkNativeLayout? = null
    private var layoutRef: WeakReference<NativeAdLayout>? = null

    override fun headline(): String? = content.title
    override fun body(): String? = content.desc
    override fun callToAction(): String? = content.adBtn ?: "Install"
    override fun iconImage(): Any? = content.icon?.url ?: content.appIcon
    override fun mediaRatio(): Number? = content.image?.firstOrNull()?.let { it.h.toFloat() / it.w }

    override fun createMediaView(context: Context): View = MediaView(context).also { mediaView = it }

    override fun registerLayout(layout: NativeAdLayout) {
        sdkLayout?.destroy()
        val media = mediaView ?: return
        val clickViews = listOfNotNull(layout.getCallToActionView(), layout.getHeadlineView(), layout.getBodyView(), media)
        sdkLayout = SdkNativeLayout(layout.context).apply {
            registerClickViews(media, layout.getIconView(), clickViews)
            layout.addAdView(this)
            bindAd(content)
        }
        layoutRef = WeakReference(layout)
    }

    override fun getAdViewRef(): WeakReference<*>? = layoutRef

    override fun release() {
        layoutRef?.clear()
    }

    override fun destroy() {
        sdkLayout?.destroy()
        sdkLayout = null
    }
}
