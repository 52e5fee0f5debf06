/*
 * Backs a WebView page. It tracks the loading state and reports page start, page finish and
 * app-open events to a lazily created ShareMyselfDataSource. It also hands URLs to another app
 * whenever ShareLinkHandler can build an intent for them. buildUrl works separately: it adds
 * device, channel, version and region query parameters to a page URL before that URL is loaded.
 */
package com.altezo.official.module.video_insert_impl.live_tab

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebView

import androidx.lifecycle.MutableLiveData

import alr.ConfigKeys
import alr.ConfigStore

import aow.ShareMyselfDataSource

import aox.SchemeUrlResolver

import apv.WebViewListener

import aus.ShareLinkHandler

import auw.toQueryString

import avb.AppVersion

import com.altezo.official.activation_interface.ActivationInfoProvider
import com.altezo.official.activation_interface.ChannelInfo
import com.altezo.official.activation_interface.IpLocation
import com.altezo.official.base_impl.mvvm.PageViewModel

import com.altezo.official.module.risk_interface.RiskManager

import er.RegionStore

import oc.QueryParamProvider

import yb.JsonLogger

class LiveTabViewModel : PageViewModel(), WebViewListener {

    private var callback: ((String) -> Unit)? = null
    override var pendingResult: kotlin.Pair<Any, String>? = null
    private var currentUrl = ""
    override var isLoading = false
    override fun getCurrentUrl(): String = currentUrl
    val navigator: ShareMyselfDataSource by lazy {
        ShareMyselfDataSource()
    }
    override fun setCallback(callback: (result: String) -> Unit) {
        this.callback = callback
    }
    /**
     * Starts as true so the page shows as loading, and only onPageFinished clears it; postValue
     * delivers the change on the main thread later, not at once.
     */
    val loadingState = MutableLiveData<Boolean>(true)
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        navigator.reportPageStart(url)
    }
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        loadingState.postValue(false)
        navigator.reportPageFinish(url)
    }
    private val helper: SchemeUrlResolver by lazy {
        SchemeUrlResolver()
    }

    /**
     * Returns false with no side effects when url is null or no intent can be built; only an
     * activity that was actually started is reported to the navigator.
     */
    private fun openIntent(context: Context, url: String?, schemaUrl: String): Boolean {
        url ?: return false
        val intent = ShareLinkHandler.buildIntent(
            context,
            url,
            schemaUrl
        )
        if (intent == null) return false
        context.startActivity(intent)
        navigator.reportOpenApp(url)
        return true
    }

    /**
     * Tries a resolved scheme URL first. Next, a non-null URL that does not begin with "http" (for
     * example "intent:...") is retried with an empty scheme, then falls back to the listener's
     * default. A null URL or an http/https URL returns false, so the WebView loads it itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val view = view
            ?: return false
        val schemaUrl = helper.resolve(url)
        if (schemaUrl != null) {
            if (openIntent(view.context, url, schemaUrl)) return true
        }
        if (url?.startsWith("http") == false) {
            if (openIntent(view.context, url, "")) return true
            return super.shouldOverrideUrlLoading(view, url)
        } else {
            return false
        }
    }

    fun buildUrl(url: String, context: Context): String {
        val params = mutableMapOf<String, String>()
        val append = if (url.contains("?")) {
            "&"
        } else {
            "?"
        }
        val activationInfo = ActivationInfoProvider.getInstance()
        params["lang"] = JsonLogger.languageCode()
        params["country"] = JsonLogger.countryCode()
        params["gaid"] = "${activationInfo.advertisingId()}"
        params["pkg"] = context.packageName
        params["pf"] = "android"
        params["os"] = "${Build.VERSION.SDK_INT}"
        params["cht"] = ChannelInfo.type()
        params["cha"] = ConfigStore.read(activationInfo.channel(), ConfigKeys.channel())
        params["ipcou"] = IpLocation.country()
        RiskManager.mode().let {
            params["amod"] = it
        }

        params["verc"] = "${AppVersion.code(context)}"
        params["ver"] = AppVersion.name(context)
        params["bucket"] = RegionStore.bucketOf(
            ConfigStore.read(RegionStore.defaultBucket(), ConfigKeys.bucket())
        ).group().name
        params += QueryParamProvider.extraParam()
        return url + append + params.toList().toQueryString("=", "&")
    }


}
