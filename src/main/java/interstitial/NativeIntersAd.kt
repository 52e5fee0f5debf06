package interstitial

import admodel.AdModel

/** A native ad shown as a full-screen interstitial page. */
class NativeIntersAd(private val ad: AdModel) {
    fun nativeAd(): AdModel = ad

    fun destroy() = ad.destroy()
}
