/*
 * Stores the Application, optionally installs a debug log sink, and five seconds after start sends
 * diagnostics off the main thread. initApp assigns app first because reportUserInfo and
 * reportDiskSpace read it from the companion. The delayed task then sets the crash reporter's user
 * id, logs device, activation and locale values under the UserInfo tag, and calls
 * ShareLinkHandler.report.
 */
package com.altezo.official.module.feedback_impl.init

import android.app.Application
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import sharelink.ShareLinkHandler
import report.ReportException
import device.DeviceUtil
import com.altezo.official.activation_interface.ActivationInfoProvider
import com.altezo.official.activation_interface.AppConstants
import com.altezo.official.activation_interface.ChannelTypeProvider
import com.altezo.official.crash_report_interface.CrashReporter
import com.altezo.official.modularization.appcall.IBusinessAppInitializer
import com.altezo.official.module.feedback.BuildConfig
import com.altezo.official.module.play_background_interface.PlayBackgroundStore
import er.RegionStore
import logging.AppLogger
import locale.LocationProvider
import primacheck.PrimaChecker
import primalog.PrimaLogSink
import section.SectionIds
import signature.SignUtil
import valueoverride.OverrideKeys
import valueoverride.overrideValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.HashMap

class FeedbackApp : IBusinessAppInitializer {

    companion object {
        /**
         * Reading app before initApp assigns it throws UninitializedPropertyAccessException, and
         * only this class can set it.
         */
        lateinit var app: Application
            private set
    }

    override fun initApp(app: Application) {
        super.initApp(app)
        FeedbackApp.app = app
        initPrimaDebugging()

        // The task waits 5000 ms on the main looper, then moves to Dispatchers.IO so the package
        // and device lookups stay off the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            GlobalScope.launch(Dispatchers.IO) {
                val crashReporter = CrashReporter.instance
                // A null did becomes an empty user id.
                crashReporter.setUserId(ActivationInfoProvider.instance.did() ?: "")
                reportUserInfo()
                reportDiskSpace()
            }
        }, 5000)
    }

    /**
     * Any Exception from report is wrapped in ReportException and logged rather than propagated.
     */
    private fun reportDiskSpace() = try {
        ShareLinkHandler().report(app)
    } catch (e: Exception) {
        AppLogger.error(ReportException(e), "record DiskSpace Error")
    }

    private fun reportUserInfo() {
        val packageInfo = app.packageManager.getPackageInfo(app.packageName,
            PackageManager.GET_SIGNATURES)
        val activationInfo = ActivationInfoProvider.instance
        // did, channel, versionName and channelInfo fall back to "unknown" when null.
        val map = HashMap<String, String>().apply {
            put("did", activationInfo.did() ?: "unknown")
            put("channel", activationInfo.channel() ?: "unknown")
            put("channelType", ChannelTypeProvider.current.name())
            // The region id passes through overrideValue with the bucket-id override key before
            // conversion to text.
            put("bucket_id", overrideValue(RegionStore.instance.id(), OverrideKeys.bucketId()).toString())
            put("section_id", SectionIds.current().toString())
            put("location", LocationProvider.location.current())
            put("country", activationInfo.country())
            put("language", LocationProvider.language.current())
            put("systemLanguage", AppConstants.instance.systemLanguage())
            put("versionName", packageInfo?.versionName ?: "unknown")
            // Both signature entries put the text "MD5: " before SignUtil's result.
            put("appSign", "MD5: " + SignUtil.sign(app))
            put("encryptedSign", "MD5: " + SignUtil.encrypted(app))
            put("deviceModel", DeviceUtil.getModel())
            put("deviceBrand", DeviceUtil.getBrand())
            put("systemVersion", DeviceUtil.getSystemVersion())
            get("config")
            put("channelInfo", activationInfo.channelInfo() ?: "unknown")
            put("playMode", PlayBackgroundStore.current().toString())
        }
        val info = StringBuilder("")
        // HashMap iteration does not follow insertion order, so the lines can appear in any order.
        // Each entry starts with a newline, e.g. "\ndid = abc\nchannel = xyz".
        map.forEach {
            info.append("\n${it.key} = ${it.value}")
        }
        AppLogger.tag("UserInfo").log(info.toString())
    }

    private fun initPrimaDebugging() {
        // The sink is installed only when BuildConfig.IS_PRIMA is true and PrimaChecker().check()
        // also passes.
        if (BuildConfig.IS_PRIMA && PrimaChecker().check()) {
            AppLogger.install(PrimaLogSink())
        }
    }

}
