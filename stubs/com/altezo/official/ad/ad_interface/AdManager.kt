// Stand-in for the ad layer's manager and its networks (the ad server and the ad networks are
// outside this program). It hands on the house ads the ad server stand-in (adserver.AdServer)
// serves, the way the in-house SDKs show them: native ads as the app's ad models, app-open ads as
// the SDK's splash page, and interstitials, in turn, as the in-house SDK's interstitial page, the
// ad_one SDK's interstitial page or the native interstitial page.
package com.altezo.official.ad.ad_interface

import adcallback.OtOpenAdCallback
import admodel.AdModel
import admodel.OpenAd
import adserver.AdServer
import adutil.ShareLinkHandler
import android.app.Activity
import android.app.Application
import android.content.Intent
import com.altezo.official.ad.ad_one.sdk.interstitial.AdCache
import com.altezo.official.ad.ad_one.sdk.interstitial.OTIADActivity
import com.altezo.official.ad.ad_sdk.ui.NativeIntersActivity
import com.google.gson.Gson
import com.torrono.sdk.SdkExecutors
import com.torrono.sdk.response.AdContent
import com.torrono.sdk.ui.activity.OpenScreenActivity
import com.torrono.sdk.ui.activity.RealFlatInterstitialActivity
import errors.AdException
import interstitial.NativeIntersAd
import java.util.concurrent.ConcurrentHashMap

class AdManager {

    init {
        current = this
    }

    /** How many interstitials of each placement this manager has handed out. */
    private val shown = ConcurrentHashMap<String, Int>()

    /** Frees the manager's ads; it stops being the current one. */
    fun release() {
        if (current === this) current = null
        loaded.clear()
    }

    /** An interstitial ad of a placement, ready to show. */
    class InterstitialAd internal constructor(private val ad: AdContent) {
        private var originLevelName: String? = null

        fun setOriginLevelName(name: String?) {
            originLevelName = name
        }

        fun adId(): String? = ad.reqId
        fun adType(): String? = ad.format ?: ad.showType
        fun adSource(): String? = ad.platform

        /** Shows the ad over the activity; the close button waits [closeCountdown] seconds where the page counts down itself. */
        fun show(activity: Activity, closeCountdown: Int) {
            when {
                ad.platform == "ad_one" -> {
                    AdCache.put(ad.reqId, ad)
                    OTIADActivity.launch(activity, ad.reqId, closeCountdown, ad.unitid, ad.reqId, false)
                }
                ad.format == "native_interstitial" ->
                    NativeIntersActivity.launch(activity, ad.reqId, originLevelName.orEmpty(), NativeIntersAd(HouseAdModel(ad)))
                else -> {
                    ad.listenerId = ad.reqId
                    activity.startActivity(Intent(activity, RealFlatInterstitialActivity::class.java)
                        .putExtra("UNIT_ID", ad.unitid).putExtra("AD_CONTENT", Gson().toJson(ad)))
                }
            }
        }
    }

    /**
     * Asks for the ad of a feed's page [pageId] at [position] ([tag] counts the page's ad slots);
     * the position the ad card goes to when the placement has an ad, else null.
     */
    fun requestAd(pageId: String, position: Int, tag: Int): Int? = nativeAdOrNull(pageId)?.let { position }

    companion object {
        @Volatile
        private var current: AdManager? = null
        private val loaded = ConcurrentHashMap<String, Any>()

        @JvmStatic
        fun current(): AdManager? = current

        @JvmStatic
        fun instance(): AdManager = current ?: AdManager()

        /** A native ad of the placement; throws when the placement has none. */
        @JvmStatic
        fun nativeAd(originId: String): AdModel =
            nativeAdOrNull(originId) ?: throw AdException("no ad for $originId")

        @JvmStatic
        fun nativeAdOrNull(originId: String): AdModel? =
            AdServer.request(mapOf("unitid" to originId, "count" to "1")).firstOrNull()?.let(::HouseAdModel)

        /** The ad loaded for the placement by [loadAd], handed over once. */
        @JvmStatic
        fun getAd(placementId: String): Any? = loaded.remove(placementId)

        /** Loads the placement's app-open ad off the main thread; the callback hears it on the main thread. */
        @JvmStatic
        fun loadAd(app: Application, placementId: String, request: ShareLinkHandler, callback: OtOpenAdCallback) {
            SdkExecutors.executor.execute {
                val ad = AdServer.request(mapOf("unitid" to placementId, "count" to "1")).firstOrNull() ?: return@execute
                loaded[placementId] = object : OpenAd {
                    override fun show(activity: Activity) {
                        activity.startActivity(Intent(activity, OpenScreenActivity::class.java).putExtra("AD_CONTENT", Gson().toJson(ad)))
                    }
                }
                SdkExecutors.mainHandler().post { callback.onAdLoaded() }
            }
        }

        /** The placement's next interstitial: its ads take turns. */
        @JvmStatic
        fun getInterstitialAd(placementId: String?): InterstitialAd? {
            val ads = AdServer.request(mapOf("unitid" to placementId.orEmpty()))
            if (ads.isEmpty()) return null
            val turn = instance().shown.merge(placementId.orEmpty(), 1, Int::plus)!! - 1
            return InterstitialAd(ads[turn % ads.size])
        }
    }
}
