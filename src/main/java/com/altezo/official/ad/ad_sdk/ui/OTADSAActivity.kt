/*
 * Shows a splash-style ad page that either loads and shows an open ad or, after a delay, shows a
 * ready interstitial, then finishes. launch packs the placement, delay, countdown, origin level
 * name, open-ad flag and request timeout into extras, and onPageCreate reads them to choose a
 * path. In the open-ad path a delayed finish acts as a deadline while OpenAdCallback waits for the
 * load. If the load arrives first, the callback shows the ad and cancels the deadline through
 * finishActivity. All delayed work runs on one main-thread Handler, which cancelTimeoutAndFinish
 * empties.
 */
package com.altezo.official.ad.ad_sdk.ui

import adcallback.OtOpenAdCallback
import com.altezo.official.ad.ad_interface.AdManager
import admodel.OpenAd
import adstat.AdShowInfo
import adutil.ShareLinkHandler
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.altezo.official.base_impl.mvvm.MVVMActivity
import com.tornero.altezo.official.R
import errors.AdException
import logging.AppLogger
import aqn.DataBindingConfig
import splash.OTADSAActivityContract
import splash.SplashAdHelper
import com.altezo.official.base_impl.mvvm.PageViewModel as MainViewModel
import java.lang.ref.WeakReference

class OTADSAActivity : MVVMActivity<MainViewModel>(), OTADSAActivityContract {

    companion object {

        private const val KEY_AD_PLACEMENT = "placement_id"
        private const val KEY_DELAY_DURATION = "delay_duration"
        private const val KEY_CLOSE_COUNTDOWN = "close_countdown"
        private const val KEY_ORIGIN_LEVEL_NAME = "origin_level_name"
        private const val KEY_IS_OPEN_AD = "is_open_ad"
        private const val KEY_AD_REQUEST_TIMEOUT = "ad_request_timeout"

        /**
         * Clears every pending handler task, including the open-ad deadline, before finishing.
         */
        fun finishActivity(activity: OTADSAActivity) {
            activity.cancelTimeoutAndFinish()
        }

        fun launch(
            context: Context,
            placement: String,
            originLevelName: String,
            delayDuration: Long,
            closeCountdown: Int,
            adRequestTimeout: Int,
            isOpenAd: Boolean = false,
        ) {
            val intent = Intent(context, OTADSAActivity::class.java)
                .putExtra(KEY_ORIGIN_LEVEL_NAME, originLevelName)
                .putExtra(KEY_AD_PLACEMENT, placement)
                .putExtra(KEY_DELAY_DURATION, delayDuration)
                .putExtra(KEY_CLOSE_COUNTDOWN, closeCountdown)
                .putExtra(KEY_IS_OPEN_AD, isOpenAd)
                .putExtra(KEY_AD_REQUEST_TIMEOUT, adRequestTimeout)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * 主线程 Handler，用于延时展示和超时处理
     */
    private val handler = Handler(Looper.getMainLooper())

    // 广告加载完成的回调类
    private class OpenAdCallback(
        activity: OTADSAActivity,
        private val placementId: String,
    ) : OtOpenAdCallback() {
        // When the referent has been collected, onAdLoaded only logs the load time.
        private val activityRef = WeakReference(activity)
        // Captured when the callback is built, just before loadAd, so the logged cost covers the
        // load.
        private val loadStartTime = System.currentTimeMillis()


        override fun onAdLoaded() {
            val activity = activityRef.get()
            val l = System.currentTimeMillis() - loadStartTime
            AppLogger.tag("AdSplashActivity").log("load openAd success,cost:${l}ms")
            activity?.run {
                // A page that has already finished, for example because the deadline fired, must
                // not show the ad.
                if (isDestroyed || isFinishing) {
                    AppLogger.tag("AdSplashActivity").log("AdSplashActivity finished,do not show openAd")
                    return
                }
                SplashAdHelper.onAdShow()
                val nativeAd = AdManager.getAd(placementId)
                // If the placement does not yield an OpenAd, nothing is shown, but the page still
                // finishes.
                val openAd = nativeAd as? OpenAd
                AppLogger.tag("AdSplashActivity").log("load in timeline,show open ad")
                openAd?.show(this)
                finishActivity(this)
            }
        }
    }

    override fun createMainViewModel() = obtainViewModel() as MainViewModel

    fun obtainViewModel() = getViewModel(AdSplashViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.activity_ad_splash, 145)

    override fun onPageCreate() {
        var placementId: String?
        var delayDuration: Long
        var closeCountdown: Int
        var originLevelName: String?
        var isOpenAd: Boolean
        intent.run {
            originLevelName = getStringExtra(KEY_ORIGIN_LEVEL_NAME)
            placementId = getStringExtra(KEY_AD_PLACEMENT)
            // Defaults to 1000 ms of delay and a countdown of 3 when the extras are missing.
            delayDuration = getLongExtra(KEY_DELAY_DURATION, 1000L)
            closeCountdown = getIntExtra(KEY_CLOSE_COUNTDOWN, 3)
            isOpenAd = getBooleanExtra(KEY_IS_OPEN_AD, false)
        }
        AppLogger.tag("AdSplashActivity").log("AdSplashActivity create:isOpenAd:$isOpenAd,delay:${delayDuration}")
        // 如果是打开广告走这个逻辑
        if (isOpenAd) {
            val adRequestTimeout = intent.getIntExtra(KEY_AD_REQUEST_TIMEOUT, 15)
            // The deadline is delayDuration, not adRequestTimeout; with the 1000 default the page
            // closes after one second unless the ad loads sooner.
            handler.postDelayed({
                AppLogger.tag("AdSplashActivity").log("load openAd timeout,finish page")
                // 超时后直接finish当前activity
                finish()
            }, delayDuration)
            // Called after the deadline is posted, so a missing placement can cancel it
            // immediately.
            loadOpenAd(placementId,adRequestTimeout)
        } else {
            // After the delay this shows an interstitial only if AdManager already holds one; it
            // does not load one.
            handler.postDelayed({
                val ad = AdManager.getInterstitialAd(placementId)
                if (ad != null) {
                    SplashAdHelper.onAdShow()
                    ad.setOriginLevelName(originLevelName)
                    // Show info is recorded before show, so it is in place when the ad displays.
                    AdShowInfo.setAdId(ad.adId().orEmpty())
                    AdShowInfo.setAdType(ad.adType())
                    AdShowInfo.setAdSource(ad.adSource().orEmpty())

                    ad.show(this, closeCountdown)
                } else {
                    AppLogger.error(AdException("back to app is not a interstitial ad!"))
                }
                // Runs in both cases, right after show is called.
                finish()
            }, delayDuration)
        }
    }

    private fun loadOpenAd(placementId: String?, adRequestTimeout: Int) {
        // A null or empty placement skips loading and closes the page at once, clearing the
        // deadline.
        placementId?.takeIf { it.isNotEmpty() }?.let {
            val adRequest = ShareLinkHandler().setTimeout(adRequestTimeout).build()

            // 使用弱引用防止内存泄漏
            val callback = OpenAdCallback(this, it)
            AdManager.loadAd(application, it, adRequest, callback)
        } ?: run {
            cancelTimeoutAndFinish()
        }
    }

    private fun cancelTimeoutAndFinish() {
        // A null token removes every callback and message queued on this handler.
        handler.removeCallbacksAndMessages(null)
        finish()
    }

    override fun onBackPressed() {
        // Back is swallowed, so the page leaves only through the deadline, the ad callback or the
        // interstitial task.
        AppLogger.debug("back pressed, but so what?")
    }

}
