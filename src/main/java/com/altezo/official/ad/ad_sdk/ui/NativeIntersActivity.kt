/*
 * Shows a native interstitial ad full screen, taking the ad from a static map keyed by request id.
 * launch stores the ad under reqId and starts the page with reqId and originId as extras.
 * onPageCreate takes the ad out of the map, binds its native model into NativeAdLayout and
 * prefixes the headline with an ad tag image, or finishes if no ad is found. The ad is destroyed
 * together with the activity.
 */
package com.altezo.official.ad.ad_sdk.ui

import adbinding.ActivityNativeInterstitialBinding
import admodel.AdModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import com.altezo.official.ad.ad_one.sdk.ui.AdImageSpan
import com.altezo.official.base_impl.ActivityContract
import com.altezo.official.base_impl.mvvm.MVVMActivity
import com.tornero.altezo.official.R
import interstitial.NativeIntersAd
import logging.AppLogger
import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.PageViewModel as MainViewModel

/**
 * 原生插屏界面
 */
class NativeIntersActivity : MVVMActivity<MainViewModel>(), ActivityContract {

    private val binding get() = dataBinding as ActivityNativeInterstitialBinding
    private var currentAd: NativeIntersAd? = null

    override fun createMainViewModel() = obtainViewModel() as MainViewModel

    fun obtainViewModel() = getViewModel(NativeIntersViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.activity_native_interstitial, 145)

    override fun onPageCreate() {
        binding.setBgColorRes(R.color.native_inters_bg)
        val reqId = intent?.getStringExtra(KEY_REQ_ID).orEmpty()
        // remove lets each stored ad be taken by one activity only; a second launch with the same
        // reqId before this runs replaces the earlier ad.
        val ad = getPendingAds().remove(reqId)
        currentAd = ad
        if (ad == null) {
            AppLogger.tag("NativeIntersActivity").log("empty ad!")
            finish()
        } else {
            bindAdLayout(ad.nativeAd())
        }
        binding.btnClose.setOnClickListener {
            finish()
        }
    }

    private fun bindAdLayout(ad: AdModel?) {
        binding.nativeAdLayout.run {
            bindAd(ad, intent?.getStringExtra(KEY_ORIGIN_ID).orEmpty())
        }
        binding.run {
            adHeadline.let {
                // The text gets two leading spaces: the first is covered by the image span over
                // 0..1, and the second leaves a gap before the text.
                val text = "  ${it.text}"
                val span = SpannableString(text)
                // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE. This must run after bindAd, because
                // it reads the headline text that bindAd set.
                span.setSpan(
                    AdImageSpan(it.context, R.drawable.ic_ad_tag), 0, 1, 18
                )
                it.text = span
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the ad taken from the map; when none was found this does nothing.
        currentAd?.destroy()
    }

    companion object {

        private const val KEY_REQ_ID = "key_req_id"
        private const val KEY_ORIGIN_ID = "key_origin_id"

        /**
         * Shared by all instances; an entry stays until an activity with its reqId removes it.
         */
        private val pendingAds = mutableMapOf<String, NativeIntersAd>()

        fun getPendingAds() = pendingAds

        fun launch(context: Context, reqId: String, originId: String, nativeIntersAd: NativeIntersAd) {
            getPendingAds()[reqId] = nativeIntersAd
            val intent = Intent(context, NativeIntersActivity::class.java)
                .putExtra(KEY_REQ_ID, reqId)
                .putExtra(KEY_ORIGIN_ID, originId)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
