package com.altezo.official.game.web

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import java.util.Collections
import java.util.WeakHashMap

/**
 * What a page shown in a [WebBrowser] tells it, and hears from it. Pages name their state in
 * several ways; for each, the defaults hand on to the next name, so whichever one a page
 * overrides is the one the browser reads.
 */
interface WebViewCallback {

    /** True when the page handles the url itself instead of the WebView loading it. */
    fun shouldOverrideUrl(url: String): Boolean = false

    fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
    }

    /** True when the page handled the error; otherwise the load is cancelled. */
    fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?): Boolean = false

    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}

    fun onPageFinished(view: WebView?, url: String?) {}

    /** The page asked to close its window. */
    fun onClose() {}

    /** Loading progress, 0 to 100. */
    val progress: MutableLiveData<Float>? get() = progressLiveData()
    fun progressLiveData(): MutableLiveData<Float>? = null

    /** The url the browser shows. */
    var currentUrl: String?
        get() = text
        set(value) {
            text = value
        }
    var text: String?
        get() = if (WrittenValues.urls.containsKey(this)) WrittenValues.urls[this] else pageUrl()
        set(value) {
            WrittenValues.urls[this] = value
        }
    fun pageUrl(): String? = null

    val isLoading: Boolean get() = enabled
    val enabled: Boolean get() = loading()
    fun loading(): Boolean = false

    /** An object the page's scripts may call, and the name they call it by. */
    val pageInfo: Pair<Any, String>? get() = pair
    var pair: Pair<Any, String>?
        get() = if (WrittenValues.pairs.containsKey(this)) WrittenValues.pairs[this] else pageResult()
        set(value) {
            WrittenValues.pairs[this] = value
        }
    fun pageResult(): Pair<Any, String>? = null

    /** The browser hands the page a way to load another url. */
    fun setUrlListener(listener: ((String) -> Unit)?) = setCallback(listener)
    fun setCallback(callback: ((String) -> Unit)?) {}
}

/** What was written to a page's [WebViewCallback.text] and [WebViewCallback.pair], kept while the page lives. */
private object WrittenValues {
    val urls: MutableMap<WebViewCallback, String?> = Collections.synchronizedMap(WeakHashMap())
    val pairs: MutableMap<WebViewCallback, Pair<Any, String>?> = Collections.synchronizedMap(WeakHashMap())
}
